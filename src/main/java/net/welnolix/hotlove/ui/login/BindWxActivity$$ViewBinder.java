/*
 * Binds the bind button and text view of a BindWxActivity by id, and routes debounced button
 * clicks to onViewClicked. unbind nulls both fields.
 */
package net.welnolix.hotlove.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class BindWxActivity$$ViewBinder<T extends BindWxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_bindwx, "field 'btnBindwx' and method 'onViewClicked'");
        target.btnBindwx = finder.castView(view, R.id.btn_bindwx, "field 'btnBindwx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // view is reused only after the listener has been set, so the listener stays on the bind
        // button and not on tvText.
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    }

    @Override
    public void unbind(T target) {
        target.btnBindwx = null;
        target.tvText = null;
    }
}
