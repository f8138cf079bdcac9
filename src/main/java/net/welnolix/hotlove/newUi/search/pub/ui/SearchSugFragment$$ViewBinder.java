/*
 * Sets SearchSugFragment's rv_searchSug and empty_view from the inflated layout on bind and clears
 * both on unbind; empty_view is taken from the emptyview_normal id, not from an id matching its
 * name.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class SearchSugFragment$$ViewBinder<T extends SearchSugFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_searchSug, "field 'rv_searchSug'");
    target.rv_searchSug = finder.castView(view, R.id.rv_searchSug, "field 'rv_searchSug'");
    // If either view is missing, ButterKnife fails with this field description.
    view = finder.findRequiredView(source, R.id.emptyview_normal, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.emptyview_normal, "field 'empty_view'");
  }

  @Override public void unbind(T target) {
    target.rv_searchSug = null;
    target.empty_view = null;
  }
}
