/*
 * Binds the views of the collected-items screen into a CollectLoveActivity's fields using
 * ButterKnife, and clears them again. bind takes each required view from source by resource id,
 * casts it to the field's type, and assigns it. unbind sets the same ten fields back to null. The
 * ids come from three different R classes, so each field must use the class whose layout really
 * defines it.
 */
package net.welnolix.hotlove.ui.main.love;

import android.view.View;

import butterknife.ButterKnife;

import net.caiyixui.hotlovesdk.R;

/**
 * The type parameter lets this binder fill the package-visible fields of CollectLoveActivity or
 * any subclass of it.
 */
public class CollectLoveActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.main.love.CollectLoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that error. im_back is taken from the SDK's R class and tv_right_text from the uikit R
    // class, not the app's own.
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
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, net.welnolix.hotlove.R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_icon, "field 'imIcon'");
    target.imIcon = finder.castView(view, net.welnolix.hotlove.R.id.im_icon, "field 'imIcon'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, net.welnolix.hotlove.R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.id_loading_and_retry, "field 'idLoadingAndRetry'");
    target.idLoadingAndRetry = finder.castView(view, net.welnolix.hotlove.R.id.id_loading_and_retry, "field 'idLoadingAndRetry'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigns. The two lists must stay in step when a view is
    // added or removed.
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.rvDynamicList = null;
    target.swipe = null;
    target.imIcon = null;
    target.tvText = null;
    target.idLoadingAndRetry = null;
  }
}
