/*
 * Binds views into IndexSearchActivity's fields through ButterKnife. bind looks up each required
 * view in source by id, casts it into the matching target field and attaches debounced click
 * listeners to im_del and tv_clear, both routed to onViewClicked. unbind nulls the same fields.
 * Ids come from three different R classes, so the inflated layout must contain all of them.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.caiyixui.hotlovesdk.R;

/**
 * T is bounded by IndexSearchActivity so the direct field writes compile; those fields must stay
 * non-private.
 */
public class IndexSearchActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.main.v6.IndexSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails when an id is absent, and the
    // string argument only names the field or method for that error message.
    View view;
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    // The unqualified R here is the imported hotlovesdk R, not the app's R used on most other
    // lines.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    view = finder.findRequiredView(source, R.id.rv_dynamic_list, "field 'rvDynamicList'");
    target.rvDynamicList = finder.castView(view, R.id.rv_dynamic_list, "field 'rvDynamicList'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_icon, "field 'imIcon'");
    target.imIcon = finder.castView(view, net.welnolix.hotlove.R.id.im_icon, "field 'imIcon'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, net.welnolix.hotlove.R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.id_loading_and_retry, "field 'idLoadingAndRetry'");
    target.idLoadingAndRetry = finder.castView(view, net.welnolix.hotlove.R.id.id_loading_and_retry, "field 'idLoadingAndRetry'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, net.welnolix.hotlove.R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.ed_arg, "field 'edArg'");
    target.edArg = finder.castView(view, net.welnolix.hotlove.R.id.ed_arg, "field 'edArg'");
    // The description names the method too, because this view also receives a click listener
    // below.
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_del, "field 'imDel' and method 'onViewClicked'");
    target.imDel = finder.castView(view, net.welnolix.hotlove.R.id.im_del, "field 'imDel'");
    // A debouncing listener drops repeat clicks that arrive before the pending click has been
    // handled. Both buttons call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.rv_history, "field 'rvHistory'");
    target.rvHistory = finder.castView(view, net.welnolix.hotlove.R.id.rv_history, "field 'rvHistory'");
    // Same wiring as im_del: stores the field, then attaches its own listener to the same handler.
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, net.welnolix.hotlove.R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.lin_history, "field 'linHistory'");
    target.linHistory = finder.castView(view, net.welnolix.hotlove.R.id.lin_history, "field 'linHistory'");
  }

  /**
   * Nulls every field assigned in bind. The click listeners set in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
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
    target.edArg = null;
    target.imDel = null;
    target.rvHistory = null;
    target.tvClear = null;
    target.linHistory = null;
  }
}
