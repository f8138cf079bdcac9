/*
 * On bind, looks up the list view and the swipe-refresh layout and assigns them to the activity's
 * fields. findRequiredView throws if either id is missing from the layout. On unbind, both fields
 * are set back to null.
 */
package net.welnolix.hotlove.meipo.message;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class SigenDynaicActivity$$ViewBinder<T extends SigenDynaicActivity> implements ButterKnife.ViewBinder<T> {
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
    // After unbind the fields are null, so callbacks that arrive later must check them.
    target.recyList = null;
    target.swipe = null;
  }
}
