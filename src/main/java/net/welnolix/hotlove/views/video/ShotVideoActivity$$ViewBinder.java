/*
 * View binder for ShotVideoActivity: bind looks up the camera view by id and assigns it to the
 * activity's field, and unbind clears that field.
 */
package net.welnolix.hotlove.views.video;

import android.view.View;

import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;

import net.welnolix.hotlove.R;

public class ShotVideoActivity$$ViewBinder<T extends net.welnolix.hotlove.views.video.ShotVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.jcameraview, "field 'jcameraview'");
    target.jcameraview = (JCameraView) finder.castView(view, R.id.jcameraview, "field 'jcameraview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the activity's reference to the view after unbinding.
    target.jcameraview = null;
  }
}
