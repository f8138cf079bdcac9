/*
 * Binds the seven input views of Perfect4MoreDataActivity by id and sends a click on any of them
 * to the activity's single onViewClicked handler, which branches on the clicked view's id. Each
 * view is looked up as required, so a layout that lacks one of these ids fails at bind time.
 * unbind nulls the seven fields again.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class Perfect4MoreDataActivity$$ViewBinder<T extends Perfect4MoreDataActivity> implements ButterKnife.ViewBinder<T> {


  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    // DebouncingOnClickListener passes one click on and ignores further clicks until the main
    // thread re-enables it, so a fast double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hight, "field 'tvHight' and method 'onViewClicked'");
    target.tvHight = finder.castView(view, R.id.tv_hight, "field 'tvHight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree' and method 'onViewClicked'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next button shares the same handler; its id selects the submit branch there.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvAge = null;
    target.tvHight = null;
    target.tvWeight = null;
    target.tvIncome = null;
    target.tvJob = null;
    target.tvDegree = null;
    target.btnNext = null;
  }
}
