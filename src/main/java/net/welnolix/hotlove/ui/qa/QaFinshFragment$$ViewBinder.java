/*
 * Binds QaFinshFragment's list and swipe-refresh views from the fragment's inflated view, failing
 * if either id is missing. unbind nulls both fields; the fragment triggers it from onDestroyView.
 */
package net.welnolix.hotlove.ui.qa;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class QaFinshFragment$$ViewBinder<T extends QaFinshFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.recyList = finder.castView((View) finder.findRequiredView(source, R.id.recy_list, "field 'recyList'"), R.id.recy_list, "field 'recyList'");
        target.swipe = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {

        target.recyList = null;
        target.swipe = null;
    }

}
