/*
 * Binds the contacts-sync screen's two views to the activity's fields and sends clicks on both to
 * its single onViewClicked. Views are looked up through ButterKnife's Finder, so a missing or
 * wrongly typed view fails with the quoted description.
 */
package net.welnolix.hotlove.meipo.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MeipoAyncContactsActivity$$ViewBinder<T extends MeipoAyncContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_async, "field 'btnAsync' and method 'onViewClicked'");
    target.btnAsync = finder.castView(view, R.id.btn_async, "field 'btnAsync'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears both view references so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvSkip = null;
    target.btnAsync = null;
  }
}
