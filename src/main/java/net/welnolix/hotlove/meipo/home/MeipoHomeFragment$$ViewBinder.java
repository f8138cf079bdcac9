/*
 * Wires the fragment's recy_list and swipe views into its recyList and swipe fields on bind, and
 * clears both fields on unbind so no views stay referenced after the fragment's view is gone.
 */
package net.welnolix.hotlove.meipo.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class MeipoHomeFragment$$ViewBinder<T extends MeipoHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_list, "field 'recyList'");
    target.recyList = finder.castView(view, R.id.recy_list, "field 'recyList'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView; loadPage's callback tests the nulled recyList
   * before filling the list.
   */
  @Override public void unbind(T target) {
    target.recyList = null;
    target.swipe = null;
  }
}
