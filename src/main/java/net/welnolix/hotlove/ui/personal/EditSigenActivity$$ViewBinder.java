/*
 * Binds seven views of the signature-editing screen onto the activity's fields and clears them
 * again. bind looks up each id in the given source and casts it to the type of the matching field.
 * The ids come from three different R classes, and every lookup is required, so the inflated
 * layout must contain all seven.
 */
package net.welnolix.hotlove.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

public class EditSigenActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.personal.EditSigenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes ButterKnife raise an error naming the quoted field when the id is
    // absent from the source. A missing view therefore fails at bind time, not later when the
    // field is used.
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.caiyixui.hotlovesdk.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.ed_feedback, "field 'edFeedback'");
    target.edFeedback = finder.castView(view, net.welnolix.hotlove.R.id.ed_feedback, "field 'edFeedback'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_feedback_text_sum, "field 'tvFeedbackTextSum'");
    target.tvFeedbackTextSum = finder.castView(view, net.welnolix.hotlove.R.id.tv_feedback_text_sum, "field 'tvFeedbackTextSum'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds view references. After
   * this call, the fields must not be read until bind runs again.
   */
  @Override public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.edFeedback = null;
    target.tvFeedbackTextSum = null;
  }
}
