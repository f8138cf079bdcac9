/*
 * Connects a SettingActivity to its layout: bind looks up each view by resource id, stores it in
 * the matching field of the activity, and for four rows and one button attaches a click listener
 * that forwards to the single onViewClicked handler. unbind clears only the field assignments.
 * bind needs the layout's views to exist in source, and unbind follows once the views are no
 * longer used.
 */
package net.welnolix.hotlove.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch View holds each lookup result in turn, so each setOnClickListener below applies
    // to the view found just above it.
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from source,
    // so a layout missing any of these ids stops binding at that point instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    // castView converts to the field's declared type; a view of another class fails the same way,
    // with the description in the message.
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
    view = finder.findRequiredView(source, R.id.check_location, "field 'checkLocation'");
    target.checkLocation = finder.castView(view, R.id.check_location, "field 'checkLocation'");
    // The description names both the field and the click method, so an error for this id reports
    // both uses.
    view = finder.findRequiredView(source, R.id.rela_feedbook, "field 'relaFeedbook' and method 'onViewClicked'");
    target.relaFeedbook = finder.castView(view, R.id.rela_feedbook, "field 'relaFeedbook'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap opens one dialog or screen, not two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id funnels into this one method; the activity tells them apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_cache, "field 'relaCache' and method 'onViewClicked'");
    target.relaCache = finder.castView(view, R.id.rela_cache, "field 'relaCache'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_about, "field 'relaAbout' and method 'onViewClicked'");
    target.relaAbout = finder.castView(view, R.id.rela_about, "field 'relaAbout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_outlogin, "field 'btnOutlogin' and method 'onViewClicked'");
    target.btnOutlogin = finder.castView(view, R.id.btn_outlogin, "field 'btnOutlogin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
    view = finder.findRequiredView(source, R.id.check_notion, "field 'checkNotion'");
    target.checkNotion = finder.castView(view, R.id.check_notion, "field 'checkNotion'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rela_xieyi, "field 'relaXieyi' and method 'onViewClicked'");
    target.relaXieyi = finder.castView(view, R.id.rela_xieyi, "field 'relaXieyi'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners set in
    // bind stay attached to the views themselves.
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.checkLocation = null;
    target.relaFeedbook = null;
    target.relaCache = null;
    target.relaAbout = null;
    target.btnOutlogin = null;
    target.activitySetting = null;
    target.checkNotion = null;
    target.tvCache = null;
    target.tvVersion = null;
    target.relaXieyi = null;
  }
}
