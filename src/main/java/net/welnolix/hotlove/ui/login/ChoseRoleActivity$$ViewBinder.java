/*
 * Binds the two role buttons of a ChoseRoleActivity by id. Each gets its own debounced listener,
 * and both call the same onViewClicked, which tells them apart by view id. unbind clears both
 * fields.
 */
package net.welnolix.hotlove.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class ChoseRoleActivity$$ViewBinder<T extends ChoseRoleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_mp, "field 'btnMp' and method 'onViewClicked'");
        target.btnMp = finder.castView(view, R.id.btn_mp, "field 'btnMp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets onViewClicked switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_sigen, "field 'btnSigen' and method 'onViewClicked'");
        target.btnSigen = finder.castView(view, R.id.btn_sigen, "field 'btnSigen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.btnMp = null;
        target.btnSigen = null;
    }
}
