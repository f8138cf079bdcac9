/*
 * Connects a JoinUserActivity's ten view fields to views found in a source by resource id, and
 * clears them again. bind must run before the activity reads any of these fields, and unbind sets
 * every one of them back to null.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.view.View;

import butterknife.ButterKnife;

import net.caiyixui.hotlovesdk.R;

public class JoinUserActivity$$ViewBinder<T extends JoinUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks a view up with findRequiredView, which fails with the quoted field
   * description if the id is absent, then casts it to the field's declared type. The ids come from
   * three different R classes, and every one must exist in the layout the source holds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.welnolix.hotlove.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.rv_dynamic_list, "field 'rvDynamicList'");
    target.rvDynamicList = finder.castView(view, net.welnolix.hotlove.R.id.rv_dynamic_list, "field 'rvDynamicList'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_icon, "field 'imIcon'");
    target.imIcon = finder.castView(view, net.welnolix.hotlove.R.id.im_icon, "field 'imIcon'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, net.welnolix.hotlove.R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.id_loading_and_retry, "field 'idLoadingAndRetry'");
    target.idLoadingAndRetry = finder.castView(view, net.welnolix.hotlove.R.id.id_loading_and_retry, "field 'idLoadingAndRetry'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, net.welnolix.hotlove.R.id.swipe, "field 'swipe'");
  }

  /**
   * After this call every bound field reads as null, so callbacks that arrive later must check for
   * null first, as JoinUserActivity does for idLoadingAndRetry.
   */
  @Override public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.rvDynamicList = null;
    target.imIcon = null;
    target.tvText = null;
    target.idLoadingAndRetry = null;
    target.swipe = null;
  }
}
