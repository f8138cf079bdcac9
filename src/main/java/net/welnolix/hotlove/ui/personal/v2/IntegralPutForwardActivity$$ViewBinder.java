/*
 * Connects the withdrawal screen's fields to views in the given source and wires the submit button
 * to onViewClicked. bind looks up each required view by id and casts it to the declared field
 * type. Only the submit button gets a debouncing listener; it calls the no-argument onViewClicked,
 * so the activity does not need the clicked view. unbind clears every field that bind assigned.
 * Title-bar ids come from different R classes than the form ids, so each id must be present in the
 * inflated layout.
 */
package net.welnolix.hotlove.ui.personal.v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.caiyixui.hotlovesdk.R;

public class IntegralPutForwardActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.personal.v2.IntegralPutForwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.imBack = finder.castView(finder.findRequiredView(source, R.id.im_back, "field 'imBack'"), R.id.im_back, "field 'imBack'");
    target.tvLeftText = finder.castView(finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'"), net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRightText = finder.castView(finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'"), com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.imRightButton = finder.castView(finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'"), net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
    target.tvIntegral = finder.castView(finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_integral, "field 'tvIntegral'"), net.welnolix.hotlove.R.id.tv_integral, "field 'tvIntegral'");
    target.radioWx = finder.castView(finder.findRequiredView(source, net.welnolix.hotlove.R.id.radio_wx, "field 'radioWx'"), net.welnolix.hotlove.R.id.radio_wx, "field 'radioWx'");
    target.edContent = finder.castView(finder.findRequiredView(source, R.id.ed_content, "field 'edContent'"), R.id.ed_content, "field 'edContent'");
    // The view is kept in a local so that the same found button is both cast into btnPost and
    // given the click listener.
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_post, "field 'btnPost' and method 'onViewClicked'");
    target.btnPost = finder.castView(view, net.welnolix.hotlove.R.id.btn_post, "field 'btnPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edName = finder.castView(finder.findRequiredView(source, net.welnolix.hotlove.R.id.ed_name, "field 'edName'"), net.welnolix.hotlove.R.id.ed_name, "field 'edName'");
  }

  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.tvIntegral = null;
    target.radioWx = null;
    target.edContent = null;
    target.btnPost = null;
    target.edName = null;
  }
}
