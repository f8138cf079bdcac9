/*
 * Binds MyQaActivity's tab indicator and view pager from its layout, failing on a missing id;
 * unbind nulls both fields so the activity stops holding those views.
 */
package net.welnolix.hotlove.ui.qa;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class MyQaActivity$$ViewBinder<T extends MyQaActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.magicIndicator = finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        target.viewpage = finder.castView((View) finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'"), R.id.viewpage, "field 'viewpage'");
    }

    @Override
    public void unbind(T target) {

        target.magicIndicator = null;
        target.viewpage = null;
    }

}
