/*
 * Binds BaoMeiRecordActivity's record list and swipe-refresh layout into its fields without any
 * click handlers, and unbind nulls both.
 */
package net.welnolix.hotlove.ui.persional.account;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class BaoMeiRecordActivity$$ViewBinder<T extends BaoMeiRecordActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyList = finder.castView(finder.findRequiredView(source, R.id.recy_list, "field 'recyList'"), R.id.recy_list, "field 'recyList'");
        target.swipe = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {
        // BaoMeiRecordActivity checks recyList for null, so a reply that arrives after unbind is
        // treated as empty.
        target.recyList = null;
        target.swipe = null;
    }
}
