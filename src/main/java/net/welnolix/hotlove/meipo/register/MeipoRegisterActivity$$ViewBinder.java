/*
 * Attaches ten views of the registration form to the activity's fields. It wires four of them, the
 * avatar image, the location row, the job row and the next button, to one onViewClicked, which
 * tells them apart by view id. The remaining views are bound only so the activity can read or fill
 * them. Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
 * with the quoted field description.
 */
package net.welnolix.hotlove.meipo.register;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MeipoRegisterActivity$$ViewBinder<T extends MeipoRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method so a lookup error points to what
    // needs the view.
    view = finder.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onViewClicked'");
    target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and info text fields get no listener; their text is read only when the form is
    // submitted.
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.rela_name, "field 'relaName'");
    target.relaName = finder.castView(view, R.id.rela_name, "field 'relaName'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // The whole location row is clickable, while tvLocation only shows the chosen value.
    view = finder.findRequiredView(source, R.id.rela_location, "field 'relaLocation' and method 'onViewClicked'");
    target.relaLocation = finder.castView(view, R.id.rela_location, "field 'relaLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.rela_job, "field 'relaJob' and method 'onViewClicked'");
    target.relaJob = finder.castView(view, R.id.rela_job, "field 'relaJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_info, "field 'edInfo'");
    target.edInfo = finder.castView(view, R.id.ed_info, "field 'edInfo'");
    view = finder.findRequiredView(source, R.id.rela_info, "field 'relaInfo'");
    target.relaInfo = finder.castView(view, R.id.rela_info, "field 'relaInfo'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all ten fields that bind sets; any field added to bind must also be cleared here, or the
   * activity keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.imHead = null;
    target.edName = null;
    target.relaName = null;
    target.tvLocation = null;
    target.relaLocation = null;
    target.tvJob = null;
    target.relaJob = null;
    target.edInfo = null;
    target.relaInfo = null;
    target.btnNext = null;
  }
}
