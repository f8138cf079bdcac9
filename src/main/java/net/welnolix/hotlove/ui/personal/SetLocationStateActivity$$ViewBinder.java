/*
 * Binds the two check images and the two option rows of the location-visibility screen. Both rows
 * also get click listeners that forward to the activity's onViewClicked.
 */
package net.welnolix.hotlove.ui.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SetLocationStateActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.personal.SetLocationStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_all_show, "field 'imAllShow'");
    target.imAllShow = finder.castView(view, net.welnolix.hotlove.R.id.im_all_show, "field 'imAllShow'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_all_show, "field 'relaAllShow' and method 'onViewClicked'");
    target.relaAllShow = finder.castView(view, net.welnolix.hotlove.R.id.rela_all_show, "field 'relaAllShow'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_no_show, "field 'imNoShow'");
    target.imNoShow = finder.castView(view, net.welnolix.hotlove.R.id.im_no_show, "field 'imNoShow'");
    view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_no_show, "field 'relaNoShow' and method 'onViewClicked'");
    target.relaNoShow = finder.castView(view, net.welnolix.hotlove.R.id.rela_no_show, "field 'relaNoShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay attached to the row
   * views.
   */
  @Override public void unbind(T target) {
    target.imAllShow = null;
    target.relaAllShow = null;
    target.imNoShow = null;
    target.relaNoShow = null;
  }
}
