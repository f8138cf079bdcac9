/*
 * Looks up each of the activity's views by resource ID in the source and assigns it, cast to its
 * widget type, to the matching field of the target activity; unbind sets those same fields back to
 * null. The description strings passed to the finder name the field in the error raised when a
 * required view is absent or has the wrong type. The im_head ID comes from an R class in another
 * package, while the rest use this app's R.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.joooonho.SelectableRoundedImageView;

import net.welnolix.hotlove.R;

public class ThereSearchMatchActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.main.ThereSearchMatchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up as required, so a layout missing any of these IDs makes binding fail
   * instead of leaving a null field; each lookup reuses the single view local.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
    target.imHead = (SelectableRoundedImageView) finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
    view = finder.findRequiredView(source, R.id.tv_serach_text, "field 'tvSerachText'");
    target.tvSerachText = (TextView) finder.castView(view, R.id.tv_serach_text, "field 'tvSerachText'");
    view = finder.findRequiredView(source, R.id.tv_sex_text, "field 'tvSexText'");
    target.tvSexText = (TextView) finder.castView(view, R.id.tv_sex_text, "field 'tvSexText'");
    view = finder.findRequiredView(source, R.id.tv_sum_text, "field 'tvSumText'");
    target.tvSumText = (TextView) finder.castView(view, R.id.tv_sum_text, "field 'tvSumText'");
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'pbProgressbar'");
    target.pbProgressbar = (ProgressBar) finder.castView(view, R.id.pb_progressbar, "field 'pbProgressbar'");
    view = finder.findRequiredView(source, R.id.progress_precent, "field 'progressPrecent'");
    target.progressPrecent = (TextView) finder.castView(view, R.id.progress_precent, "field 'progressPrecent'");
  }

  /**
   * Clears exactly the eight fields that bind assigned, so the activity stops holding references
   * into the view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.tvText = null;
    target.imHead = null;
    target.tvSerachText = null;
    target.tvSexText = null;
    target.tvSumText = null;
    target.pbProgressbar = null;
    target.progressPrecent = null;
  }
}
