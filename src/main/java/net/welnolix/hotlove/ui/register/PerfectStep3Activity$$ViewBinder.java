/*
 * Connects PerfectStep3Activity's annotated fields to the views of its layout and sends clicks on
 * five of them to the activity's single onViewClicked handler. bind looks up each view by id,
 * casts it into the target field, and gives each clickable one a debouncing listener. If a
 * required view is absent, the lookup fails with the quoted field description. unbind clears the
 * same eight fields, so the activity stops holding the views.
 */
package net.welnolix.hotlove.ui.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class PerfectStep3Activity$$ViewBinder<T extends net.welnolix.hotlove.ui.register.PerfectStep3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each listener passes along the clicked view itself, so onViewClicked tells the five sources
    // apart only by view.getId().
    view = finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = finder.castView(view, R.id.tv_education, "field 'tvEducation'");
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a double
    // tap does not open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_show_income, "field 'radioShowIncome' and method 'onViewClicked'");
    target.radioShowIncome = finder.castView(view, R.id.radio_show_income, "field 'radioShowIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imFinsh, tvDuty and linJob are only stored as fields and get no click listener here.
    view = finder.findRequiredView(source, R.id.im_finsh, "field 'imFinsh'");
    target.imFinsh = finder.castView(view, R.id.im_finsh, "field 'imFinsh'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_duty, "field 'tvDuty'");
    target.tvDuty = finder.castView(view, R.id.tv_duty, "field 'tvDuty'");
    view = finder.findRequiredView(source, R.id.lin_job, "field 'linJob'");
    target.linJob = finder.castView(view, R.id.lin_job, "field 'linJob'");
  }

  /**
   * Clears exactly the fields that bind set; after this, any activity code that touches these
   * views would find them null.
   */
  @Override
  public void unbind(T target) {
    target.tvEducation = null;
    target.tvIncome = null;
    target.radioShowIncome = null;
    target.btnNext = null;
    target.imFinsh = null;
    target.tvJob = null;
    target.tvDuty = null;
    target.linJob = null;
  }
}
