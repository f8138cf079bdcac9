/*
 * Looks up the four required views of the interest-picker activity, casts them and stores them in
 * its fields, and sends taps on the next button to onViewClicked. unbind clears those fields.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class ChoseInterestActivity$$ViewBinder<T extends ChoseInterestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tagLike = finder.castView(finder.findRequiredView(source, R.id.tag_like, "field 'tagLike'"), R.id.tag_like, "field 'tagLike'");
    target.tagDay = finder.castView(finder.findRequiredView(source, R.id.tag_day, "field 'tagDay'"), R.id.tag_day, "field 'tagDay'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice and submit the labels twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imFinsh = finder.castView(finder.findRequiredView(source, R.id.imFinsh, "field 'imFinsh'"), R.id.imFinsh, "field 'imFinsh'");
  }

  /**
   * Clears only the view fields. The click listener set in bind stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.tagLike = null;
    target.tagDay = null;
    target.btnNext = null;
    target.imFinsh = null;
  }
}
