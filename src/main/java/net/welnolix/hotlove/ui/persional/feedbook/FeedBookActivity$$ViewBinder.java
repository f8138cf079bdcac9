/*
 * Connects the three views FeedBookActivity uses to their layout ids: bind fetches each required
 * view from the source and casts it into the matching field, and unbind clears those same fields.
 */
package net.welnolix.hotlove.ui.persional.feedbook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class FeedBookActivity$$ViewBinder<T extends FeedBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description passed to findRequiredView lets a missing id be reported by field
    // name; castView then narrows the plain View to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.ed_feedback, "field 'edFeedback'");
    target.edFeedback = finder.castView(view, R.id.ed_feedback, "field 'edFeedback'");
    view = finder.findRequiredView(source, R.id.tv_feedback_text_sum, "field 'tvFeedbackTextSum'");
    target.tvFeedbackTextSum = finder.castView(view, R.id.tv_feedback_text_sum, "field 'tvFeedbackTextSum'");
  }

  @Override
  public void unbind(T target) {
    target.tvRightText = null;
    target.edFeedback = null;
    target.tvFeedbackTextSum = null;
  }
}
