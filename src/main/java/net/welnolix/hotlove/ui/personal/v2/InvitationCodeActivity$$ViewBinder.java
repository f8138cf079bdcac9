/*
 * Connects the invite-code screen's view fields to views in its layout and routes taps on the
 * submit button to the screen's handler. bind finds each view by id, casts it to the field's type
 * and stores it in the target. unbind clears the same seven fields so the activity no longer holds
 * the views. Every lookup is required, so bind must run after the content view is set.
 */
package net.welnolix.hotlove.ui.personal.v2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.caiyixui.hotlovesdk.R;

public class InvitationCodeActivity$$ViewBinder<T extends InvitationCodeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up with findRequiredView and then passed to castView. The same local
     * variable is reused for every lookup, so only the last value, the submit button, is still in
     * it when the click listener is attached.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error thrown if the view is missing or has
        // another type.
        view = (View) finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
        target.imBack = (ImageView) finder.castView(view, R.id.im_back, "field 'imBack'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
        target.tvLeftText = (TextView) finder.castView(view, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
        target.tvRightText = (TextView) finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
        target.imRightButton = (ImageView) finder.castView(view, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.ed_code, "field 'edCode'");
        target.edCode = (AppCompatEditText) finder.castView(view, net.welnolix.hotlove.R.id.ed_code, "field 'edCode'");
        // This one view serves as both a field and a click source, so its description names both.
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_post, "field 'btnPost' and method 'onViewClicked'");
        target.btnPost = (Button) finder.castView(view, net.welnolix.hotlove.R.id.btn_post, "field 'btnPost'");
        // DebouncingOnClickListener ignores a tap that comes right after one it has just handled,
        // so a double tap sends only one submission.
        view.setOnClickListener( new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
          target.onViewClicked();}
        });
    }

    @Override
    public void unbind(T target) {
        // These are the same seven fields that bind set; each one is cleared.
        target.imBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.imRightButton = null;
        target.edCode = null;
        target.btnPost = null;
    }
}
