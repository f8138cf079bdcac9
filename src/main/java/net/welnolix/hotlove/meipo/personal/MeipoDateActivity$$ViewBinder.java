/*
 * Connects the activity's layout views to its fields by resource id, and sends taps on four of the
 * rows to the activity's click handler. bind looks up each required view in the source, casts it
 * into the matching target field, and puts a debouncing click listener on the head, location, job
 * and info rows. Each listener forwards to target.onViewClicked, which tells the rows apart by
 * view id. unbind nulls the same eleven fields, so bind has to run before the activity touches any
 * of them.
 */
package net.welnolix.hotlove.meipo.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MeipoDateActivity$$ViewBinder<T extends net.welnolix.hotlove.meipo.personal.MeipoDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field in
    // that failure, so a layout missing any of these ids breaks binding outright.
    view = finder.findRequiredView(source, R.id.im_head, "field 'imHead'");
    target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
    view = finder.findRequiredView(source, R.id.rela_head, "field 'relaHead' and method 'onViewClicked'");
    target.relaHead = finder.castView(view, R.id.rela_head, "field 'relaHead'");
    // The debouncing listener drops a second tap that arrives in quick succession, so a double tap
    // cannot open two pickers or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    // The name row gets no listener, unlike the other rows; the name is typed straight into
    // edName.
    view = finder.findRequiredView(source, R.id.rela_name, "field 'relaName'");
    target.relaName = finder.castView(view, R.id.rela_name, "field 'relaName'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.rela_location, "field 'relaLocation' and method 'onViewClicked'");
    target.relaLocation = finder.castView(view, R.id.rela_location, "field 'relaLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.rela_job, "field 'relaJob' and method 'onViewClicked'");
    target.relaJob = finder.castView(view, R.id.rela_job, "field 'relaJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_info fills the field named edInfo, which is a text view and not an edit text.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'edInfo'");
    target.edInfo = finder.castView(view, R.id.tv_info, "field 'edInfo'");
    view = finder.findRequiredView(source, R.id.rela_info, "field 'relaInfo' and method 'onViewClicked'");
    target.relaInfo = finder.castView(view, R.id.rela_info, "field 'relaInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.imHead = null;
    target.relaHead = null;
    target.edName = null;
    target.relaName = null;
    target.tvLocation = null;
    target.relaLocation = null;
    target.tvJob = null;
    target.relaJob = null;
    target.edInfo = null;
    target.relaInfo = null;
    target.tvRightText = null;
  }
}
