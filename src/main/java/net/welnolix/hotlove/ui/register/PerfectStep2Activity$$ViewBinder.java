/*
 * Wires the registration step-two screen's views into its fields and sends their clicks to it.
 * bind looks up each view by id in source and casts it into the matching field of target. For five
 * of the six views it also attaches a debouncing listener that forwards to onViewClicked, and
 * unbind later clears all six fields.
 */
package net.welnolix.hotlove.ui.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class PerfectStep2Activity$$ViewBinder<T extends PerfectStep2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The close image is bound but gets no click listener from this binder.
    target.imFinsh = finder.castView(finder.findRequiredView(source, R.id.im_finsh, "field 'imFinsh'"), R.id.im_finsh, "field 'imFinsh'");
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a renamed
    // view id must also be changed in the layout. The single local view variable is reused for
    // each listener below.
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree' and method 'onViewClicked'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay attached to the views.
    target.imFinsh = null;
    target.tvJob = null;
    target.tvDegree = null;
    target.tvAge = null;
    target.btnNext = null;
    target.tvIncome = null;
  }
}
