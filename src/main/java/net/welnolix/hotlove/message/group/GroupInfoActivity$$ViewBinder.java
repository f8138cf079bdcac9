/*
 * Binds the group-info screen's list, refresh layout and delete button into the activity's fields,
 * and makes the delete button call the activity's no-argument onViewClicked through a debouncing
 * listener. unbind sets those three fields back to null.
 */
package net.welnolix.hotlove.message.group;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class GroupInfoActivity$$ViewBinder<T extends net.welnolix.hotlove.message.group.GroupInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_list, "field 'recyList'");
    target.recyList = finder.castView(view, R.id.recy_list, "field 'recyList'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = finder.castView(view, R.id.btn_del, "field 'btnDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the listener calls it without passing the
        // clicked view on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyList = null;
    target.swipe = null;
    target.btnDel = null;
  }
}
