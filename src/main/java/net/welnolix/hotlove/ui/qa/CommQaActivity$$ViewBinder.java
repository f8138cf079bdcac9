/*
 * Wires the views of CommQaActivity's layout into its fields and clears them again, in the form
 * ButterKnife's ViewBinder interface expects. bind looks up each id in the source, casts it to the
 * field's type and stores it on the target. unbind nulls the same eleven fields so the activity
 * stops holding its views.
 */
package net.welnolix.hotlove.ui.qa;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class CommQaActivity$$ViewBinder<T extends CommQaActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Every lookup goes through findRequiredView, so if the layout lacks any of these ids,
        // binding fails with the quoted field description instead of leaving a null field.
        target.tvMessage = finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        View view;
        // The button view is kept in a local because it is used twice: once to fill btnSeeResut
        // and once to attach the click handler.
        view = (View) finder.findRequiredView(source, R.id.btn_see_resut, "field 'btnSeeResut' and method 'onViewClicked'");
        target.btnSeeResut = finder.castView(view, R.id.btn_see_resut, "field 'btnSeeResut'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked();
            }
        });
        target.tvSum = finder.castView((View) finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'"), R.id.tv_sum, "field 'tvSum'");
        target.imBack = finder.castView((View) finder.findRequiredView(source, R.id.im_back, "field 'imBack'"), R.id.im_back, "field 'imBack'");
        target.tvLeftText = finder.castView((View) finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'"), R.id.tv_left_text, "field 'tvLeftText'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRightText = finder.castView((View) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'"), R.id.tv_right_text, "field 'tvRightText'");
        target.imRightButton = finder.castView((View) finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton'"), R.id.im_right_button, "field 'imRightButton'");
        target.recyList = finder.castView((View) finder.findRequiredView(source, R.id.recy_list, "field 'recyList'"), R.id.recy_list, "field 'recyList'");
        target.swipe = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
        target.linTop = finder.castView((View) finder.findRequiredView(source, R.id.lin_top, "field 'linTop'"), R.id.lin_top, "field 'linTop'");
    }

    @Override
    public void unbind(T target) {

        // Clears exactly the fields that bind filled, so the two methods must stay in step
        // whenever a bound view is added or removed.
        target.tvMessage = null;
        target.btnSeeResut = null;
        target.tvSum = null;
        target.imBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.imRightButton = null;
        target.recyList = null;
        target.swipe = null;
        target.linTop = null;
    }

}
