/*
 * Binds SwitchRoleActivity's logo image and status text to their fields by id, failing if either
 * view is missing; unbind clears both fields again. No click handlers are set here.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class SwitchRoleActivity$$ViewBinder<T extends SwitchRoleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imLogo = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.im_logo, "field 'imLogo'"), R.id.im_logo, "field 'imLogo'");
        target.tvText = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    }

    @Override
    public void unbind(T target) {
        target.imLogo = null;
        target.tvText = null;
    }
}
