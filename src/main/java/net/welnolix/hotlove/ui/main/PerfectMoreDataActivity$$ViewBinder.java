/*
 * Connects PerfectMoreDataActivity's fields to the views of its layout and routes clicks back to
 * it. bind looks up each view by id in source and casts it into the matching field. For the four
 * picker fields and the next button it also attaches a listener that forwards to onViewClicked.
 * unbind clears the same six fields, so bind must run before any of them is read.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class PerfectMoreDataActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.main.PerfectMoreDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the description string when the id is absent
        // from source, so a layout missing one of these views fails here rather than later through
        // a null field.
        view = finder.findRequiredView(source, 2131296659, "field 'imFinsh'");
        target.imFinsh = finder.castView(view, 2131296659, "field 'imFinsh'");
        view = finder.findRequiredView(source, 2131297367, "field 'tvAge' and method 'onViewClicked'");
        target.tvAge = finder.castView(view, 2131297367, "field 'tvAge'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not open two pickers or submit twice. Every listener passes the view on, and
        // onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hight, "field 'tvHight' and method 'onViewClicked'");
        target.tvHight = finder.castView(view, R.id.tv_hight, "field 'tvHight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onViewClicked'");
        target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
        target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296410, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = finder.castView(view, 2131296410, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field stops the activity from holding its views after unbind; any
        // access after this sees null.
        target.imFinsh = null;
        target.tvAge = null;
        target.tvHight = null;
        target.tvWeight = null;
        target.tvIncome = null;
        target.btnNext = null;
    }
}
