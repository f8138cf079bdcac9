/*
 * Wires LovePerfectActivity's view fields and its four action buttons to the views in an inflated
 * layout, then clears those fields again. bind looks up each id in source through the
 * ButterKnife.Finder, casts the view to the field's declared type and stores it on target. For the
 * four buttons it also installs a click listener that forwards to target.onViewClicked. unbind is
 * meant to follow bind and drops every field reference that bind set.
 */
package net.welnolix.hotlove.ui.main.love;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.caiyixui.hotlovesdk.R;

public class LovePerfectActivity$$ViewBinder<T extends LovePerfectActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.welnolix.hotlove.R.id.tv_title, "field 'tvTitle'");
    // tv_right_text is the one id taken from com.netease.nim.uikit.R, so changing the activity's
    // @Bind for it means changing it here as well.
    view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_finsh_data_sum, "field 'tvFinshDataSum'");
    target.tvFinshDataSum = finder.castView(view, net.welnolix.hotlove.R.id.tv_finsh_data_sum, "field 'tvFinshDataSum'");
    // The description names both the field and the handler, so a missing btn_finsh_data reports
    // both in its error.
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_finsh_data, "field 'btnFinshData' and method 'onViewClicked'");
    target.btnFinshData = finder.castView(view, net.welnolix.hotlove.R.id.btn_finsh_data, "field 'btnFinshData'");
    // The listener is attached to the local view before that variable is reassigned by the next
    // lookup. DebouncingOnClickListener ignores further clicks on any debounced view until the
    // main thread runs the re-enable it posts, so a double tap reaches onViewClicked once. All
    // four buttons route to that same method, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_finsh_test_sum, "field 'tvFinshTestSum'");
    target.tvFinshTestSum = finder.castView(view, net.welnolix.hotlove.R.id.tv_finsh_test_sum, "field 'tvFinshTestSum'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_finsh_test, "field 'btnFinshTest' and method 'onViewClicked'");
    target.btnFinshTest = finder.castView(view, net.welnolix.hotlove.R.id.btn_finsh_test, "field 'btnFinshTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_user_photo_sum, "field 'tvUserPhotoSum'");
    target.tvUserPhotoSum = finder.castView(view, net.welnolix.hotlove.R.id.tv_user_photo_sum, "field 'tvUserPhotoSum'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_user_photo, "field 'btnUserPhoto' and method 'onViewClicked'");
    target.btnUserPhoto = finder.castView(view, net.welnolix.hotlove.R.id.btn_user_photo, "field 'btnUserPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_finsh_face_sum, "field 'tvFinshFaceSum'");
    target.tvFinshFaceSum = finder.castView(view, net.welnolix.hotlove.R.id.tv_finsh_face_sum, "field 'tvFinshFaceSum'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_finsh_face, "field 'btnFinshFace' and method 'onViewClicked'");
    target.btnFinshFace = finder.castView(view, net.welnolix.hotlove.R.id.btn_finsh_face, "field 'btnFinshFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls all thirteen fields that bind assigned; the click listeners remain set on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.tvFinshDataSum = null;
    target.btnFinshData = null;
    target.tvFinshTestSum = null;
    target.btnFinshTest = null;
    target.tvUserPhotoSum = null;
    target.btnUserPhoto = null;
    target.tvFinshFaceSum = null;
    target.btnFinshFace = null;
  }
}
