/*
 * Looks up the friend list and refresh views by id in the source and casts them into the
 * activity's fields; findRequiredView fails if either id is missing. unbind sets both fields back
 * to null.
 */
package net.welnolix.hotlove.meipo.personal.fried;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class MeipoFriedMeipoActivity$$ViewBinder<T extends MeipoFriedMeipoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.swipe = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.swipe = null;
  }
}
