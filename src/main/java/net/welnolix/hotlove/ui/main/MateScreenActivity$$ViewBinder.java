/*
 * Binds the views of MateScreenActivity to its fields by resource id and wires up its click
 * handling. bind looks up each view as required, casts it to the field's type and assigns it. For
 * the save button and the four choice rows it also sets a click listener that forwards to
 * target.onViewClicked, so one method handles all five. unbind clears the ten fields again, so it
 * only makes sense after bind.
 */
package net.welnolix.hotlove.ui.main;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

/**
 * The type bound T lets this binder serve MateScreenActivity or a subclass, and the fields and
 * onViewClicked are reached through target.
 */
public class MateScreenActivity$$ViewBinder<T extends MateScreenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent from source, and
        // the description string names the field in that failure. The close image is bound but
        // gets no listener here.
        target.imFinsh = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.im_finsh, "field 'imFinsh'"), R.id.im_finsh, "field 'imFinsh'");
        // The lookup result is kept in view so the same View can be cast into the field and also
        // given a listener; view is reused for each clickable row below.
        View view = (View)finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = (TextView)finder.castView(view, R.id.tv_save, "field 'tvSave'");
        // DebouncingOnClickListener collapses a quick double tap into one click, so save is not
        // dispatched twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final so the anonymous listener can capture it, and the clicked view
                // is passed on so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.tvLoveAge = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_love_age, "field 'tvLoveAge'"), R.id.tv_love_age, "field 'tvLoveAge'");
        view = (View)finder.findRequiredView(source, R.id.rela_chose_love_age, "field 'relaChoseLoveAge' and method 'onViewClicked'");
        target.relaChoseLoveAge = (RelativeLayout)finder.castView(view, R.id.rela_chose_love_age, "field 'relaChoseLoveAge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLoveHight = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_love_hight, "field 'tvLoveHight'"), R.id.tv_love_hight, "field 'tvLoveHight'");
        view = (View)finder.findRequiredView(source, R.id.rela_chose_love_hight, "field 'relaChoseLoveHight' and method 'onViewClicked'");
        target.relaChoseLoveHight = (RelativeLayout)finder.castView(view, R.id.rela_chose_love_hight, "field 'relaChoseLoveHight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLoveYearIncome = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_love_year_income, "field 'tvLoveYearIncome'"), R.id.tv_love_year_income, "field 'tvLoveYearIncome'");
        view = (View)finder.findRequiredView(source, R.id.rela_chose_love_year_income, "field 'relaChoseLoveYearIncome' and method 'onViewClicked'");
        target.relaChoseLoveYearIncome = (RelativeLayout)finder.castView(view, R.id.rela_chose_love_year_income, "field 'relaChoseLoveYearIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLoveEdu = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_love_edu, "field 'tvLoveEdu'"), R.id.tv_love_edu, "field 'tvLoveEdu'");
        view = (View)finder.findRequiredView(source, R.id.rela_chose_love_edu, "field 'relaChoseLoveEdu' and method 'onViewClicked'");
        target.relaChoseLoveEdu = (RelativeLayout)finder.castView(view, R.id.rela_chose_love_edu, "field 'relaChoseLoveEdu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imFinsh = null;
        target.tvSave = null;
        target.tvLoveAge = null;
        target.relaChoseLoveAge = null;
        target.tvLoveHight = null;
        target.relaChoseLoveHight = null;
        target.tvLoveYearIncome = null;
        target.relaChoseLoveYearIncome = null;
        target.tvLoveEdu = null;
        target.relaChoseLoveEdu = null;
    }
}
