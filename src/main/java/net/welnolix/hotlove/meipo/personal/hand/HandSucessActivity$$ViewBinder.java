/*
 * Connects the views of the list of successful pairings to a HandSucessActivity. bind finds each
 * required view by id in source, casts it, and stores it on the target. unbind sets both fields
 * back to null.
 */
package net.welnolix.hotlove.meipo.personal.hand;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class HandSucessActivity$$ViewBinder<T extends HandSucessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field if the id is absent, so the layout
    // must contain both views.
    target.recyList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recy_list, "field 'recyList'"), R.id.recy_list, "field 'recyList'");
    target.swipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.recyList = null;
    target.swipe = null;
  }
}
