/*
 * Binds the right title text, the feedback editor and its length counter onto the feedback
 * activity. Each view is a required lookup, and unbind nulls all three fields.
 */
package net.welnolix.hotlove.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

public class FeedBookActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.personal.FeedBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.ed_feedback, "field 'edFeedback'");
    target.edFeedback = finder.castView(view, net.welnolix.hotlove.R.id.ed_feedback, "field 'edFeedback'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_feedback_text_sum, "field 'tvFeedbackTextSum'");
    target.tvFeedbackTextSum = finder.castView(view, net.welnolix.hotlove.R.id.tv_feedback_text_sum, "field 'tvFeedbackTextSum'");
  }

  /**
   * Drops the three view references taken in bind.
   */
  @Override public void unbind(T target) {
    target.tvRightText = null;
    target.edFeedback = null;
    target.tvFeedbackTextSum = null;
  }
}
