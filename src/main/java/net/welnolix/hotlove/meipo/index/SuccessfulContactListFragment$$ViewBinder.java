/*
 * Binds the list's RecyclerView and SwipeRefreshLayout into the fragment's fields, and clears them
 * in unbind.
 */
package net.welnolix.hotlove.meipo.index;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class SuccessfulContactListFragment$$ViewBinder<T extends SuccessfulContactListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_list, "field 'recyList'");
    target.recyList = finder.castView(view, R.id.recy_list, "field 'recyList'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  /**
   * Called when the fragment unbinds in onDestroyView; the nulled recyList is what the network
   * callbacks check before touching the list.
   */
  @Override
  public void unbind(T target) {
    target.recyList = null;
    target.swipe = null;
  }
}
