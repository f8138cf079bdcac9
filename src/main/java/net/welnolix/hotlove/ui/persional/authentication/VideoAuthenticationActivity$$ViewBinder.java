/*
 * Connects the verification activity's views to its fields by resource id and sends taps on four
 * of them to the activity's single onClick handler. bind fills every field and attaches the
 * listeners, and unbind sets the same thirteen fields back to null. Each lookup is required, so a
 * layout that lacks one of these ids fails during bind, and the error names the field through the
 * description string.
 */
package net.welnolix.hotlove.ui.persional.authentication;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class VideoAuthenticationActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.persional.authentication.VideoAuthenticationActivity> implements ViewBinder<T> {
  /**
   * One view variable is reused for every id. After castView assigns a field, view still refers to
   * that widget, so a click listener can be attached to it right after.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted description ends up in
    // that error message, which is how a broken layout points to the affected field.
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
    view = finder.findRequiredView(source, R.id.lin_top, "field 'linTop'");
    target.linTop = finder.castView(view, R.id.lin_top, "field 'linTop'");
    view = finder.findRequiredView(source, R.id.im_add, "field 'imAdd'");
    target.imAdd = finder.castView(view, R.id.im_add, "field 'imAdd'");
    // The description names both the field and the onClick method, so a missing im_video reports
    // the lost click binding as well as the field.
    view = finder.findRequiredView(source, R.id.im_video, "field 'imVideo' and method 'onClick'");
    target.imVideo = finder.castView(view, R.id.im_video, "field 'imVideo'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession before calling
    // doClick. Each of the four listeners passes the tapped view on, so onClick can tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_video_state, "field 'imVideoState'");
    target.imVideoState = finder.castView(view, R.id.im_video_state, "field 'imVideoState'");
    view = finder.findRequiredView(source, R.id.im_del, "field 'imgDel' and method 'onClick'");
    target.imgDel = finder.castView(view, R.id.im_del, "field 'imgDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_video, "field 'relaVideo' and method 'onClick'");
    target.relaVideo = finder.castView(view, R.id.rela_video, "field 'relaVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views themselves,
   * and after this call the activity's bound fields are all null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.linTop = null;
    target.imAdd = null;
    target.imVideo = null;
    target.imVideoState = null;
    target.imgDel = null;
    target.relaVideo = null;
    target.tvState = null;
    target.tvPost = null;
  }
}
