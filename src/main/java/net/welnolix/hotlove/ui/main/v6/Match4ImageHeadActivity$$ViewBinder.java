/*
 * Connects Match4ImageHeadActivity's four image and text pairs and its con_layout container to
 * views found in a source. It also routes a click on con_layout to the activity's onViewClicked.
 * unbind nulls the fields again.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class Match4ImageHeadActivity$$ViewBinder<T extends Match4ImageHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_1, "field 'im1'");
    target.im1 = finder.castView(view, R.id.im_1, "field 'im1'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.im_2, "field 'im2'");
    target.im2 = finder.castView(view, R.id.im_2, "field 'im2'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.im_3, "field 'im3'");
    target.im3 = finder.castView(view, R.id.im_3, "field 'im3'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.im_4, "field 'im4'");
    target.im4 = finder.castView(view, R.id.im_4, "field 'im4'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    // The description names both the field and the method because this one view also receives the
    // click listener set just below.
    view = finder.findRequiredView(source, R.id.con_layout, "field 'conLayout' and method 'onViewClicked'");
    target.conLayout = finder.castView(view, R.id.con_layout, "field 'conLayout'");
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.im1 = null;
    target.tv1 = null;
    target.im2 = null;
    target.tv2 = null;
    target.im3 = null;
    target.tv3 = null;
    target.im4 = null;
    target.tv4 = null;
    target.conLayout = null;
  }
}
