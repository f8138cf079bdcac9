/*
 * Binds the main fragment's views from a layout source onto its fields, and clears them again.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. It also gives the edit button a debouncing click listener that calls onViewClicked.
 * unbind sets all nine fields back to null. bind has to run before anything reads the fields, and
 * after unbind the fragment's async callbacks find those fields null.
 */
package net.welnolix.hotlove.ui.main.v7;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field, and ButterKnife puts it in the
   * error it raises when the id is missing from source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head image id comes from the SDK module's R class, not this app's.
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
    target.imHead = finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
    view = finder.findRequiredView(source, R.id.zfb, "field 'zfb'");
    target.zfb = finder.castView(view, R.id.zfb, "field 'zfb'");
    view = finder.findRequiredView(source, R.id.collisionView, "field 'collisionView'");
    target.collisionView = finder.castView(view, R.id.collisionView, "field 'collisionView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.im_home_edit, "field 'imHomeEdit' and method 'onViewClicked'");
    target.imHomeEdit = finder.castView(view, R.id.im_home_edit, "field 'imHomeEdit'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on the edit
    // button triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resut_text, "field 'tvResutText'");
    target.tvResutText = finder.castView(view, R.id.tv_resut_text, "field 'tvResutText'");
    view = finder.findRequiredView(source, R.id.tv_filter_text, "field 'tvFilterText'");
    target.tvFilterText = finder.castView(view, R.id.tv_filter_text, "field 'tvFilterText'");
    view = finder.findRequiredView(source, R.id.im_filter, "field 'imFilter'");
    target.imFilter = finder.castView(view, R.id.im_filter, "field 'imFilter'");
    view = finder.findRequiredView(source, R.id.lin_filter, "field 'linFilter'");
    target.linFilter = finder.castView(view, R.id.lin_filter, "field 'linFilter'");
  }

  @Override
  public void unbind(T target) {
    target.imHead = null;
    target.zfb = null;
    target.collisionView = null;
    target.swipe = null;
    target.imHomeEdit = null;
    target.tvResutText = null;
    target.tvFilterText = null;
    target.imFilter = null;
    target.linFilter = null;
  }
}
