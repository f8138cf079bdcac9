/*
 * Connects BlackListActivity's recyList and swipe fields to the recy_list and swipe views of the
 * layout during bind, and clears both fields in unbind so the activity no longer holds the views.
 */
package net.welnolix.hotlove.ui.persional.setting;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class BlackListActivity$$ViewBinder<T extends BlackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_list, "field 'recyList'");
    target.recyList = finder.castView(view, R.id.recy_list, "field 'recyList'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.recyList = null;
    target.swipe = null;
  }
}
