/*
 * Binds the phone field, code field and finish button of a BindPhoneActivity by resource id, and
 * routes clicks on the finish button to onViewClicked. unbind clears the three fields.
 */
package net.welnolix.hotlove.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.com_ed_phone, "field 'comEdPhone'");
        target.comEdPhone = finder.castView(view, R.id.com_ed_phone, "field 'comEdPhone'");
        view = finder.findRequiredView(source, R.id.com_code, "field 'comCode'");
        target.comCode = finder.castView(view, R.id.com_code, "field 'comCode'");
        // The description names both the field and the click method, so the error for a missing
        // view mentions both.
        view = finder.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
        target.btnFinsh = finder.castView(view, R.id.btn_finsh, "field 'btnFinsh'");
        // The listener goes on the finish button just found. DebouncingOnClickListener ignores
        // clicks that follow too closely, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.comEdPhone = null;
        target.comCode = null;
        target.btnFinsh = null;
    }
}
