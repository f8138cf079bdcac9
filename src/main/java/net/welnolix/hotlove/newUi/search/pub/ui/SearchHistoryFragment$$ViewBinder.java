/*
 * Sets SearchHistoryFragment's rv_searchHistory from the inflated layout on bind and clears it on
 * unbind, so the fragment holds the view only between those two calls.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class SearchHistoryFragment$$ViewBinder<T extends SearchHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.rv_searchHistory, "field 'rv_searchHistory'");
    target.rv_searchHistory = finder.castView(view, R.id.rv_searchHistory, "field 'rv_searchHistory'");
  }

  @Override public void unbind(T target) {
    target.rv_searchHistory = null;
  }
}
