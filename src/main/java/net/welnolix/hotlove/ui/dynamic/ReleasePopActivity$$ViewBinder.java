/*
 * Binds ReleasePopActivity's two option rows when ButterKnife.bind runs. Each required view is
 * looked up by id, stored in its field, and given a debounced click listener that forwards to
 * onViewClicked, where the view id picks the branch. unbind nulls both fields so the activity
 * stops holding the views.
 */
package net.welnolix.hotlove.ui.dynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class ReleasePopActivity$$ViewBinder<T extends ReleasePopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_photo, "field 'linPhoto' and method 'onViewClicked'");
    target.linPhoto = finder.castView(view, R.id.lin_photo, "field 'linPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_video, "field 'linVideo' and method 'onViewClicked'");
    target.linVideo = finder.castView(view, R.id.lin_video, "field 'linVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.linPhoto = null;
    target.linVideo = null;
  }
}
