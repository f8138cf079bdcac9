/*
 * Binds SearchActivity's two views: it finds the required layout_search and fragmentContainer
 * views in the source and assigns them to the activity's fields, and unbind sets both back to
 * null.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;


public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
        // castView converts the found view to the field's SearchLayout type, using the id and
        // field description to report a mismatch.
        target.layout_search = finder.castView(view, R.id.layout_search, "field 'layout_search'");
        view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
        target.fragmentContainer = view;
    }

    @Override
    public void unbind(T target) {
        target.layout_search = null;
        target.fragmentContainer = null;
    }
}
