/*
 * Binds the nickname editing screen's title bar views, its text input and its length counter onto
 * EditNickActivity's fields, and clears them again. bind finds each required id in the source,
 * casts the view to the field's type and assigns it. The field description is what ButterKnife
 * reports if a view is missing. unbind sets all seven fields to null, so the activity must not use
 * them afterwards.
 */
package net.welnolix.hotlove.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class EditNickActivity$$ViewBinder<T extends EditNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.caiyixui.hotlovesdk.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
    // The input field and the counter bound in the next lines are the two views EditNickActivity
    // reads and updates in onCreate.
    view = finder.findRequiredView(source, R.id.ed_feedback, "field 'edFeedback'");
    target.edFeedback = finder.castView(view, R.id.ed_feedback, "field 'edFeedback'");
    view = finder.findRequiredView(source, R.id.tv_feedback_text_sum, "field 'tvFeedbackTextSum'");
    target.tvFeedbackTextSum = finder.castView(view, R.id.tv_feedback_text_sum, "field 'tvFeedbackTextSum'");
  }

  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.edFeedback = null;
    target.tvFeedbackTextSum = null;
  }
}
