/*
 * Connects MatchSigenPhotoActivity's pager, match button and title to views found in a source, and
 * sends button clicks to onViewClicked. unbind clears the three fields.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MatchSigenPhotoActivity$$ViewBinder<T extends MatchSigenPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.viewpage, "field 'viewpage'");
    view = finder.findRequiredView(source, R.id.btn_match, "field 'btnMatch' and method 'onViewClicked'");
    target.btnMatch = finder.castView(view, R.id.btn_match, "field 'btnMatch'");
    // Debounced, so a repeated tap that arrives before the listener re-enables is dropped and does
    // not start a second upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.viewpage = null;
    target.btnMatch = null;
    target.tvTitle = null;
  }
}
