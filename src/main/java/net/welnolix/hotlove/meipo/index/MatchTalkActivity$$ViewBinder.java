/*
 * Binds the views of MatchTalkActivity's layout into its fields through ButterKnife, and clears
 * those fields again. bind looks up each view by resource id with findRequiredView, casts it to
 * the field's type and stores it on the target. The two clickable views, tvExHyh and imSeeEx, also
 * get a listener that forwards the click to target.onViewClicked. unbind nulls the same sixteen
 * fields that bind filled.
 */
package net.welnolix.hotlove.meipo.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MatchTalkActivity$$ViewBinder<T extends MatchTalkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is stored
    // and, for the two clickable ones, given its listener.
    View view;
    // The quoted description is only used in the failure raised when the id is not in the layout.
    // It names the field so the error points at the binding that broke.
    view = finder.findRequiredView(source, R.id.im_success_head, "field 'imSuccessHead'");
    target.imSuccessHead = finder.castView(view, R.id.im_success_head, "field 'imSuccessHead'");
    view = finder.findRequiredView(source, R.id.tv_success_text, "field 'tvSuccessText'");
    target.tvSuccessText = finder.castView(view, R.id.tv_success_text, "field 'tvSuccessText'");
    view = finder.findRequiredView(source, R.id.lin_user_top, "field 'linUserTop'");
    target.linUserTop = finder.castView(view, R.id.lin_user_top, "field 'linUserTop'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.ed_content, "field 'edContent'");
    // This description names both the field and onViewClicked, because the view feeds both a field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.tv_ex_hyh, "field 'tvExHyh' and method 'onViewClicked'");
    target.tvExHyh = finder.castView(view, R.id.tv_ex_hyh, "field 'tvExHyh'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not advance the
    // sample text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_top, "field 'linTop'");
    target.linTop = finder.castView(view, R.id.lin_top, "field 'linTop'");
    view = finder.findRequiredView(source, R.id.tv_ex_content, "field 'tvExContent'");
    target.tvExContent = finder.castView(view, R.id.tv_ex_content, "field 'tvExContent'");
    view = finder.findRequiredView(source, R.id.rela_ex, "field 'relaEx'");
    target.relaEx = finder.castView(view, R.id.rela_ex, "field 'relaEx'");
    // imSeeEx shares the same handler as tvExHyh. onViewClicked tells them apart only by view id.
    view = finder.findRequiredView(source, R.id.im_see_ex, "field 'imSeeEx' and method 'onViewClicked'");
    target.imSeeEx = finder.castView(view, R.id.im_see_ex, "field 'imSeeEx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_exp_visiblility, "field 'linExpVisiblility'");
    target.linExpVisiblility = finder.castView(view, R.id.lin_exp_visiblility, "field 'linExpVisiblility'");
    view = finder.findRequiredView(source, R.id.tv_content_sum, "field 'tvContentSum'");
    target.tvContentSum = finder.castView(view, R.id.tv_content_sum, "field 'tvContentSum'");
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imSuccessHead = null;
    target.tvSuccessText = null;
    target.linUserTop = null;
    target.edContent = null;
    target.tvExHyh = null;
    target.linTop = null;
    target.tvExContent = null;
    target.relaEx = null;
    target.imSeeEx = null;
    target.linExpVisiblility = null;
    target.tvContentSum = null;
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
  }
}
