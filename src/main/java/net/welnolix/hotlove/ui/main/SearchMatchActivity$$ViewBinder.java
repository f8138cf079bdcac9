/*
 * Binds SearchMatchActivity's grid, search image and animation fields to views found in source by
 * id, with no click handling. unbind sets the same three fields back to null. findRequiredView
 * fails when an id is missing, so bind must succeed before onCreate touches any of them.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class SearchMatchActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.main.SearchMatchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recy_list, "field 'recyList'");
        target.recyList = finder.castView(view, R.id.recy_list, "field 'recyList'");
        view = finder.findRequiredView(source, R.id.im_search_action, "field 'imSearchAction'");
        target.imSearchAction = finder.castView(view, R.id.im_search_action, "field 'imSearchAction'");
        view = finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
        target.animationView = finder.castView(view, R.id.animation_view, "field 'animationView'");
    }

    @Override
    public void unbind(T target) {
        target.recyList = null;
        target.imSearchAction = null;
        target.animationView = null;
    }
}
