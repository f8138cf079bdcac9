/*
 * Binds the single-picker screen's list and refresh layout into the activity's fields; unbind sets
 * both back to null, and neither view gets a listener.
 */
package net.welnolix.hotlove.message.group;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class SigenListActivity$$ViewBinder<T extends net.welnolix.hotlove.message.group.SigenListActivity>
    implements ButterKnife.ViewBinder<T> {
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
