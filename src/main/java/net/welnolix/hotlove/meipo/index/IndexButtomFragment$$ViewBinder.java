/*
 * Wires the fragment's recy_list and swipe views into its recyList and swipe fields on bind, and
 * sets both fields back to null on unbind so the fragment keeps no views after its view is
 * destroyed.
 */
package net.welnolix.hotlove.meipo.index;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class IndexButtomFragment$$ViewBinder<T extends IndexButtomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_list, "field 'recyList'");
    target.recyList = finder.castView(view, R.id.recy_list, "field 'recyList'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView; loadPage's callback checks the nulled recyList
   * before it uses the list.
   */
  @Override public void unbind(T target) {
    target.recyList = null;
    target.swipe = null;
  }
}
