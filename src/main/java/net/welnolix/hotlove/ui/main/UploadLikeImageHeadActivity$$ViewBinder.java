/*
 * Connects the upload screen's three views to the activity's fields and sends every click on them
 * to the activity's single onViewClicked handler, which tells them apart by view id. bind must run
 * once the layout is in place, because each lookup is required; unbind nulls the same three
 * fields.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class UploadLikeImageHeadActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.main.UploadLikeImageHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used, so a layout without this id fails here instead of leaving a null
    // field; the description string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.im_upload, "field 'imUpload' and method 'onViewClicked'");
    target.imUpload = finder.castView(view, R.id.im_upload, "field 'imUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chose_reai_lib, "field 'tvChoseReaiLib' and method 'onViewClicked'");
    target.tvChoseReaiLib = finder.castView(view, R.id.tv_chose_reai_lib, "field 'tvChoseReaiLib'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
    target.btnFinsh = finder.castView(view, R.id.btn_finsh, "field 'btnFinsh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Clears only the fields; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.imUpload = null;
    target.tvChoseReaiLib = null;
    target.btnFinsh = null;
  }
}
