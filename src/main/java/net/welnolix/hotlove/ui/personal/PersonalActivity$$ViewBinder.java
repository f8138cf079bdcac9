/*
 * Connects PersonalActivity's annotated fields to the views of its inflated layout and sends taps
 * on the portrait, the tag row and several profile rows to the activity's single onViewClicked
 * handler. bind looks up each id in source, casts the view to the field's declared type and
 * assigns it, and clickable rows also get a debouncing listener. unbind later sets every bound
 * field back to null. bind must run after the layout exists, because every lookup is required and
 * fails if the id is absent.
 */
package net.welnolix.hotlove.ui.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.caiyixui.hotlovesdk.R;

/**
 * The type parameter lets one binder serve PersonalActivity or any subclass; fields are assigned
 * directly, so they must stay non-private in the activity.
 */
public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Reuses one local view for every lookup. Each pair of calls first finds the view by id,
     * throwing with the quoted description if it is absent, then casts it to the field type named
     * in that description.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView never yields null here: a missing id makes ButterKnife throw, and the
        // text after the id only feeds that error message.
        view = (View) finder.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onViewClicked'");
        // castView converts the view to imHead's declared ImageView; a view of another class at
        // this id makes ButterKnife throw rather than assign the field.
        target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled and its reset posted back to the main thread, so a fast double tap does not open
        // two pickers or popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same method, which decides what to do from the
                // clicked view's id, so a new clickable row also needs a matching case there.
                target.onViewClicked(p0);
            }
        });
        // Numeric literals and R constants both name ids here; each literal must equal the one in
        // the matching @Bind on the activity field, or the lookup reaches another view.
        view = (View) finder.findRequiredView(source, 2131296547, "field 'edNick'");
        target.edNick = finder.castView(view, 2131296547, "field 'edNick'");
        view = (View) finder.findRequiredView(source, 2131297106, "field 'relaSex' and method 'onViewClicked'");
        target.relaSex = finder.castView(view, 2131297106, "field 'relaSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // relaBritch's id 2131297088 is the same literal as the birthday case in the activity's
        // switch, so its tap opens the date picker.
        view = (View) finder.findRequiredView(source, 2131297088, "field 'relaBritch' and method 'onViewClicked'");
        target.relaBritch = finder.castView(view, 2131297088, "field 'relaBritch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131297499, "field 'tvSex'");
        target.tvSex = finder.castView(view, 2131297499, "field 'tvSex'");
        view = (View) finder.findRequiredView(source, 2131297367, "field 'tvAge'");
        target.tvAge = finder.castView(view, 2131297367, "field 'tvAge'");
        // This lookup uses the app module's R class, where others use library R classes or
        // literals; whichever is used, the value must be an id present in the activity's layout.
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_nick, "field 'relaNick' and method 'onViewClicked'");
        target.relaNick = finder.castView(view, net.welnolix.hotlove.R.id.rela_nick, "field 'relaNick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imBack and the title-bar views that follow only get field assignments; this binder sets
        // no click listener on them.
        view = (View) finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
        target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
        target.tvLeftText = finder.castView(view, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'");
        view = (View) finder.findRequiredView(source, 2131297536, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297536, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
        target.tvRightText = finder.castView(view, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
        target.imRightButton = finder.castView(view, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, net.welnolix.hotlove.R.id.tv1, "field 'tv1'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_2, "field 'tv2'");
        target.tv2 = finder.castView(view, net.welnolix.hotlove.R.id.tv_2, "field 'tv2'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_5, "field 'tv5'");
        target.tv5 = finder.castView(view, net.welnolix.hotlove.R.id.tv_5, "field 'tv5'");
        view = (View) finder.findRequiredView(source, 2131297501, "field 'tvSgien'");
        target.tvSgien = finder.castView(view, 2131297501, "field 'tvSgien'");
        // relaSigen gets the shared listener, while the tvSgien text inside it above is bound only
        // as a field.
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_sigen, "field 'relaSigen' and method 'onViewClicked'");
        target.relaSigen = finder.castView(view, net.welnolix.hotlove.R.id.rela_sigen, "field 'relaSigen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_3, "field 'tv3'");
        target.tv3 = finder.castView(view, net.welnolix.hotlove.R.id.tv_3, "field 'tv3'");
        // activitySetting is bound like any other view; if any id is missing, bind stops there and
        // every field after it stays null.
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.activity_setting, "field 'activitySetting'");
        target.activitySetting = finder.castView(view, net.welnolix.hotlove.R.id.activity_setting, "field 'activitySetting'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_4, "field 'tv4'");
        target.tv4 = finder.castView(view, net.welnolix.hotlove.R.id.tv_4, "field 'tv4'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_job, "field 'tvJob'");
        target.tvJob = finder.castView(view, net.welnolix.hotlove.R.id.tv_job, "field 'tvJob'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_job, "field 'relaJob' and method 'onViewClicked'");
        target.relaJob = finder.castView(view, net.welnolix.hotlove.R.id.rela_job, "field 'relaJob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_6, "field 'tv6'");
        target.tv6 = finder.castView(view, net.welnolix.hotlove.R.id.tv_6, "field 'tv6'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_degree, "field 'tvDegree'");
        target.tvDegree = finder.castView(view, net.welnolix.hotlove.R.id.tv_degree, "field 'tvDegree'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_degree, "field 'relaDegree' and method 'onViewClicked'");
        target.relaDegree = finder.castView(view, net.welnolix.hotlove.R.id.rela_degree, "field 'relaDegree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_9, "field 'tv9'");
        target.tv9 = finder.castView(view, net.welnolix.hotlove.R.id.tv_9, "field 'tv9'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_income, "field 'tvIncome'");
        target.tvIncome = finder.castView(view, net.welnolix.hotlove.R.id.tv_income, "field 'tvIncome'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_income, "field 'relaIncome' and method 'onViewClicked'");
        target.relaIncome = finder.castView(view, net.welnolix.hotlove.R.id.rela_income, "field 'relaIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_11, "field 'tv11'");
        target.tv11 = finder.castView(view, net.welnolix.hotlove.R.id.tv_11, "field 'tv11'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_stature, "field 'tvStature'");
        target.tvStature = finder.castView(view, net.welnolix.hotlove.R.id.tv_stature, "field 'tvStature'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_stature, "field 'relaStature' and method 'onViewClicked'");
        target.relaStature = finder.castView(view, net.welnolix.hotlove.R.id.rela_stature, "field 'relaStature'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_61, "field 'tv61'");
        target.tv61 = finder.castView(view, net.welnolix.hotlove.R.id.tv_61, "field 'tv61'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_weight, "field 'tvWeight'");
        target.tvWeight = finder.castView(view, net.welnolix.hotlove.R.id.tv_weight, "field 'tvWeight'");
        view = (View) finder.findRequiredView(source, net.welnolix.hotlove.R.id.rela_weight, "field 'relaWeight' and method 'onViewClicked'");
        target.relaWeight = finder.castView(view, net.welnolix.hotlove.R.id.rela_weight, "field 'relaWeight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tagPersonal is cast to TagFlowLayout, so the view at this id must be that class or a
        // subclass for the cast to succeed.
        view = (View) finder.findRequiredView(source, 2131297257, "field 'tagPersonal'");
        target.tagPersonal = finder.castView(view, 2131297257, "field 'tagPersonal'");
        // linTagPersonal is the last view given a listener; its tap is handled by the same id
        // switch as the profile rows.
        view = (View) finder.findRequiredView(source, 2131296848, "field 'linTagPersonal' and method 'onViewClicked'");
        target.linTagPersonal = finder.castView(view, 2131296848, "field 'linTagPersonal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTagNull closes bind with a plain field assignment; the activity toggles it against
        // tagPersonal when loading tags.
        view = (View) finder.findRequiredView(source, 2131297525, "field 'tvTagNull'");
        target.tvTagNull = finder.castView(view, 2131297525, "field 'tvTagNull'");
    }
    /**
     * Nulls each field that bind assigned, in the same order, so the activity stops referencing
     * the views; listeners set during bind stay on the views, and any later dereference of these
     * fields throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.imHead = null;
        target.edNick = null;
        target.relaSex = null;
        target.relaBritch = null;
        target.tvSex = null;
        target.tvAge = null;
        target.relaNick = null;
        target.imBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.imRightButton = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv5 = null;
        target.tvSgien = null;
        target.relaSigen = null;
        target.tv3 = null;
        target.activitySetting = null;
        target.tv4 = null;
        target.tvJob = null;
        target.relaJob = null;
        target.tv6 = null;
        target.tvDegree = null;
        target.relaDegree = null;
        target.tv9 = null;
        target.tvIncome = null;
        target.relaIncome = null;
        target.tv11 = null;
        target.tvStature = null;
        target.relaStature = null;
        target.tv61 = null;
        target.tvWeight = null;
        target.relaWeight = null;
        target.tagPersonal = null;
        target.linTagPersonal = null;
        target.tvTagNull = null;
    }
}
