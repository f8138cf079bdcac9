/*
 * Attaches PutWardRecActivity's seven view fields to views found by id in its layout, and clears
 * them again on unbind. ButterKnife.bind(this) in the activity reaches bind here. Each id and
 * field pair mirrors an @Bind annotation in the activity, so the two sides must change together.
 */
package net.welnolix.hotlove.ui.personal.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import net.caiyixui.hotlovesdk.R;

public class PutWardRecActivity$$ViewBinder<T extends PutWardRecActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // inflated layout. castView then narrows the View to the field's declared type. The ids
        // come from three different R classes and must be the same ones the activity's annotations
        // use.
        view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
        target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
        view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
        target.tvLeftText = finder.castView(view, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
        target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
        view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
        target.imRightButton = finder.castView(view, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
        view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.recy_list, "field 'recyList'");
        target.recyList = finder.castView(view, net.welnolix.hotlove.R.id.recy_list, "field 'recyList'");
        view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, net.welnolix.hotlove.R.id.swipe, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the views be released once unbound. The fields stay null
        // until bind runs again.
        target.imBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.imRightButton = null;
        target.recyList = null;
        target.swipe = null;
    }
}
