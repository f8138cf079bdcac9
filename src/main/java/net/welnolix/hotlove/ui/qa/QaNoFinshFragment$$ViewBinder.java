/*
 * Wires a QaNoFinshFragment to its inflated layout. bind looks up fifteen views by resource id in
 * the source, casts each one to the type of its target field and stores it. It also hooks the
 * three clickable views to the fragment's single onViewClicked handler. unbind clears the same
 * fields so the fragment stops holding views once its layout is gone. bind must run after the
 * layout exists and before any code reads these fields.
 */
package net.welnolix.hotlove.ui.qa;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class QaNoFinshFragment$$ViewBinder<T extends net.welnolix.hotlove.ui.qa.QaNoFinshFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted description when an id is missing from
   * the layout. A layout edit that drops one of these ids therefore fails here at once, rather
   * than later with a null field. castView then casts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_qa_sum, "field 'tvQaSum'");
    target.tvQaSum = finder.castView(view, R.id.tv_qa_sum, "field 'tvQaSum'");
    view = finder.findRequiredView(source, R.id.im_qa_type, "field 'imQaType'");
    target.imQaType = finder.castView(view, R.id.im_qa_type, "field 'imQaType'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.recy_qa_option, "field 'recyQaOption'");
    target.recyQaOption = finder.castView(view, R.id.recy_qa_option, "field 'recyQaOption'");
    view = finder.findRequiredView(source, R.id.tv_jump_next, "field 'tvJumpNext' and method 'onViewClicked'");
    target.tvJumpNext = finder.castView(view, R.id.tv_jump_next, "field 'tvJumpNext'");
    // DebouncingOnClickListener ignores a repeat click that arrives right after the first, so a
    // double tap does not run onViewClicked twice. The three buttons share that handler, and it
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_my_aw, "field 'imMyAw'");
    target.imMyAw = finder.castView(view, R.id.im_my_aw, "field 'imMyAw'");
    view = finder.findRequiredView(source, R.id.tv_my_aw, "field 'tvMyAw'");
    target.tvMyAw = finder.castView(view, R.id.tv_my_aw, "field 'tvMyAw'");
    view = finder.findRequiredView(source, R.id.im_she_aw, "field 'imSheAw'");
    target.imSheAw = finder.castView(view, R.id.im_she_aw, "field 'imSheAw'");
    view = finder.findRequiredView(source, R.id.tv_she_aw, "field 'tvSheAw'");
    target.tvSheAw = finder.castView(view, R.id.tv_she_aw, "field 'tvSheAw'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buttom_text, "field 'tvButtomText'");
    target.tvButtomText = finder.castView(view, R.id.tv_buttom_text, "field 'tvButtomText'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // The field linResut is bound to the id lin_reust; the two spellings differ and must each stay
    // as they are.
    view = finder.findRequiredView(source, R.id.lin_reust, "field 'linResut'");
    target.linResut = finder.castView(view, R.id.lin_reust, "field 'linResut'");
    view = finder.findRequiredView(source, R.id.lin_message, "field 'linMessage'");
    target.linMessage = finder.castView(view, R.id.lin_message, "field 'linMessage'");
  }

  /**
   * Sets every field bound above back to null. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvQaSum = null;
    target.imQaType = null;
    target.tvMessage = null;
    target.recyQaOption = null;
    target.tvJumpNext = null;
    target.imMyAw = null;
    target.tvMyAw = null;
    target.imSheAw = null;
    target.tvSheAw = null;
    target.btnChat = null;
    target.btnNext = null;
    target.tvButtomText = null;
    target.content = null;
    target.linResut = null;
    target.linMessage = null;
  }
}
