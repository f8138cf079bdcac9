/*
 * Binds a LoginGuideActivity's view fields from a layout source and wires up its two buttons. bind
 * looks up each required view by id, casts it into the matching field on the target, and gives the
 * two buttons click listeners that forward to onViewClicked. unbind clears the same five fields.
 */
package net.welnolix.hotlove.ui.welcome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class LoginGuideActivity$$ViewBinder<T extends LoginGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view carries the id, so the layout must contain all five
    // views.
    view = finder.findRequiredView(source, 2131297067, "field 'radioBoy'");
    target.radioBoy = finder.castView(view, 2131297067, "field 'radioBoy'");
    view = finder.findRequiredView(source, 2131297068, "field 'radioFemale'");
    target.radioFemale = finder.castView(view, 2131297068, "field 'radioFemale'");
    view = finder.findRequiredView(source, 2131297069, "field 'radioSex'");
    target.radioSex = finder.castView(view, 2131297069, "field 'radioSex'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_old_login, "field 'btnOldLogin' and method 'onViewClicked'");
    target.btnOldLogin = finder.castView(view, R.id.btn_old_login, "field 'btnOldLogin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.radioBoy = null;
    target.radioFemale = null;
    target.radioSex = null;
    target.btnLogin = null;
    target.btnOldLogin = null;
  }
}
