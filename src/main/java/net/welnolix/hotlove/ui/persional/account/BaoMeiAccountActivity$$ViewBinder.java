/*
 * Binds BaoMeiAccountActivity's views from its layout into its fields. It sends clicks on the
 * prompt icon, confirm button, agreement link and service text to the activity's onViewClicked,
 * which tells them apart by view id. unbind nulls all six fields.
 */
package net.welnolix.hotlove.ui.persional.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class BaoMeiAccountActivity$$ViewBinder<T extends BaoMeiAccountActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // For each clickable view, one lookup feeds both the field cast and the listener.
        view = finder.findRequiredView(source, R.id.im_prompt, "field 'imPrompt' and method 'onViewClicked'");
        target.imPrompt = finder.castView(view, R.id.im_prompt, "field 'imPrompt'");
        // The debouncing listener drops a click that follows another too closely, which keeps a
        // double tap from opening two dialogs or orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The balance text and the option grid are only stored; the grid's taps go through its
        // adapter.
        target.tvMoneySum = finder.castView(finder.findRequiredView(source, R.id.tv_money_sum, "field 'tvMoneySum'"), R.id.tv_money_sum, "field 'tvMoneySum'");
        target.rvChoseItem = finder.castView(finder.findRequiredView(source, R.id.rv_chose_item, "field 'rvChoseItem'"), R.id.rv_chose_item, "field 'rvChoseItem'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The agreement link and the service text share the same onViewClicked method as the other
        // clickable views.
        view = finder.findRequiredView(source, R.id.tv_h5_xy, "field 'tvH5Xy' and method 'onViewClicked'");
        target.tvH5Xy = finder.castView(view, R.id.tv_h5_xy, "field 'tvH5Xy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service_personal, "field 'tvServicePersonal' and method 'onViewClicked'");
        target.tvServicePersonal = finder.castView(view, R.id.tv_service_personal, "field 'tvServicePersonal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Any use of these fields after unbind sees null.
        target.imPrompt = null;
        target.tvMoneySum = null;
        target.rvChoseItem = null;
        target.btnSure = null;
        target.tvH5Xy = null;
        target.tvServicePersonal = null;
    }
}
