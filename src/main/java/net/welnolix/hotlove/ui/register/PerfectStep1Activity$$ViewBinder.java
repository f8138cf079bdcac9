/*
 * Binds PerfectStep1Activity's seven view fields to views found by id, and routes clicks on the
 * avatar image and the next button to the activity's onViewClicked. The ids and types mirror the
 * activity's @Bind and @OnClick annotations, so changing one side means changing the other. unbind
 * clears all seven fields afterwards.
 */
package net.welnolix.hotlove.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.caiyixui.hotlovesdk.R;

public class PerfectStep1Activity$$ViewBinder<T extends PerfectStep1Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing im_head view reports
        // both in the failure raised by findRequiredView.
        view = finder.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onViewClicked'");
        target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread. This keeps a quick double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ed_nick, "field 'edNick'");
        target.edNick = finder.castView(view, R.id.ed_nick, "field 'edNick'");
        view = finder.findRequiredView(source, R.id.radio_boy, "field 'radioBoy'");
        target.radioBoy = finder.castView(view, R.id.radio_boy, "field 'radioBoy'");
        view = finder.findRequiredView(source, R.id.radio_female, "field 'radioFemale'");
        target.radioFemale = finder.castView(view, R.id.radio_female, "field 'radioFemale'");
        view = finder.findRequiredView(source, R.id.radio_sex, "field 'radioSex'");
        target.radioSex = finder.castView(view, R.id.radio_sex, "field 'radioSex'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        // The next button gets the same debounced routing. onViewClicked tells the two buttons
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rela_modif is bound only as a field, with no listener. The activity makes it visible
        // after a successful avatar upload.
        view = finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_modif, "field 'relaModif'");
        target.relaModif = finder.castView(view, net.welnolix.hotlove.R.id.rela_modif, "field 'relaModif'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's references to the views. The click listeners
        // stay attached to the views themselves.
        target.imHead = null;
        target.edNick = null;
        target.radioBoy = null;
        target.radioFemale = null;
        target.radioSex = null;
        target.btnNext = null;
        target.relaModif = null;
    }
}
