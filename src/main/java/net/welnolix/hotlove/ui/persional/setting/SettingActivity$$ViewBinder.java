/*
 * Binds the settings screen's views to the activity. Five of them (blacklist, modify phone, clean
 * cache, about us, log out) send clicks to the single onViewClicked method, passing the clicked
 * view. onViewClicked then switches on that view's id. tvCache is bound only as a field, because
 * the activity writes the cache size into it. unbind nulls all six fields.
 */
package net.welnolix.hotlove.ui.persional.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable row is looked up, cast into its field, and then given its own listener. Every
    // listener forwards the view it received, so the id check in onViewClicked decides what
    // happens.
    view = finder.findRequiredView(source, R.id.rela_black, "field 'relaBlack' and method 'onViewClicked'");
    target.relaBlack = finder.castView(view, R.id.rela_black, "field 'relaBlack'");
    // Debouncing drops a tap that lands before the previous click has been handled. This stops a
    // row from opening the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_modify_phone, "field 'relaModifyPhone' and method 'onViewClicked'");
    target.relaModifyPhone = finder.castView(view, R.id.rela_modify_phone, "field 'relaModifyPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvCache gets no listener: it only displays the size that the activity computes.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.rela_clean, "field 'relaClean' and method 'onViewClicked'");
    target.relaClean = finder.castView(view, R.id.rela_clean, "field 'relaClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_about_us, "field 'relaAboutUs' and method 'onViewClicked'");
    target.relaAboutUs = finder.castView(view, R.id.rela_about_us, "field 'relaAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The logout button is bound the same way as the rows, so its click also goes to
    // onViewClicked, which selects it by R.id.btn_outlogin.
    view = finder.findRequiredView(source, R.id.btn_outlogin, "field 'btnOutlogin' and method 'onViewClicked'");
    target.btnOutlogin = finder.castView(view, R.id.btn_outlogin, "field 'btnOutlogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * After unbind these fields are null, so any posted callback that touches tvCache must run
   * before the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.relaBlack = null;
    target.relaModifyPhone = null;
    target.tvCache = null;
    target.relaClean = null;
    target.relaAboutUs = null;
    target.btnOutlogin = null;
  }
}
