/*
 * Binds the about screen's title bar views and its version label onto AboutActivity's fields, and
 * clears them again. bind finds each required id in the source, casts the view and assigns it. The
 * ids come from this app's R, the SDK module's R or the NIM UI kit's R, depending on which one
 * defines them. unbind sets all six fields to null.
 */
package net.welnolix.hotlove.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.caiyixui.hotlovesdk.R.id.tv_title, "field 'tvTitle'");
    // This id is resolved from the NIM UI kit's R class, so the inflated layout must contain a
    // view with that kit's id.
    view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
    // tvVersion has to be bound here before onCreate writes the version text into it.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.tvVersion = null;
  }
}
