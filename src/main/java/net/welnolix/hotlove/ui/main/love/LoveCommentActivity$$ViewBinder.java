/*
 * Binds the comment screen's five views into a LoveCommentActivity and wires the send button to
 * its onViewClicked method. bind finds each required view by id, casts it, and stores it. unbind
 * sets the same five fields back to null.
 */
package net.welnolix.hotlove.ui.main.love;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.caiyixui.hotlovesdk.R;

public class LoveCommentActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.main.love.LoveCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_user_photo, "field 'imUserPhoto'");
    target.imUserPhoto = finder.castView(view, net.welnolix.hotlove.R.id.im_user_photo, "field 'imUserPhoto'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.ed_content, "field 'edContent'");
    target.edContent = finder.castView(view, net.welnolix.hotlove.R.id.ed_content, "field 'edContent'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.rv_list_pl, "field 'rvListPl'");
    target.rvListPl = finder.castView(view, net.welnolix.hotlove.R.id.rv_list_pl, "field 'rvListPl'");
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    // The quoted text names both the field and the method, so a missing im_send view reports both
    // in its error.
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_send, "field 'imSend' and method 'onViewClicked'");
    target.imSend = finder.castView(view, net.welnolix.hotlove.R.id.im_send, "field 'imSend'");
    // DebouncingOnClickListener ignores taps that arrive too soon after the previous one. This
    // keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listener stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.imUserPhoto = null;
    target.edContent = null;
    target.rvListPl = null;
    target.imBack = null;
    target.imSend = null;
  }
}
