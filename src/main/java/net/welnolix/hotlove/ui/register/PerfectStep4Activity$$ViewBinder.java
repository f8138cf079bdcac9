/*
 * Binds PerfectStep4Activity's four view fields by id and sends clicks on the skip text, the job
 * field and the finish button to onViewClicked. The school field gets no listener because the user
 * types into it. unbind clears the same four fields.
 */
package net.welnolix.hotlove.ui.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class PerfectStep4Activity$$ViewBinder<T extends net.welnolix.hotlove.ui.register.PerfectStep4Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a required view is missing, findRequiredView fails with the quoted description, which
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    // The job field shares the one handler with skip and finish; onViewClicked tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
    target.btnFinsh = finder.castView(view, R.id.btn_finsh, "field 'btnFinsh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls only the four fields set in bind; loginFuture is left untouched.
   */
  @Override
  public void unbind(T target) {
    target.tvSkip = null;
    target.tvSchool = null;
    target.tvJob = null;
    target.btnFinsh = null;
  }
}
