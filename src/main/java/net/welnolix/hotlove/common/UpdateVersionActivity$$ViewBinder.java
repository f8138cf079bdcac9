/*
 * ButterKnife binder for UpdateVersionActivity. bind looks up six required views in the source and
 * casts each into its target field. The close icon and the confirm button both get debounced click
 * listeners that call onViewClicked with the clicked view, so the activity tells them apart by id.
 * unbind nulls the same six fields.
 */
package net.welnolix.hotlove.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class UpdateVersionActivity$$ViewBinder<T extends UpdateVersionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The looked-up view is kept in a local variable so one reference can be cast into imDel
        // and also receive the listener, and the variable is reused the same way for btnSure.
        view = (View) finder.findRequiredView(source, R.id.im_del, "field 'imDel' and method 'onViewClicked'");
        target.imDel = (ImageView) finder.castView(view, R.id.im_del, "field 'imDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linInput = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_input, "field 'linInput'"), R.id.lin_input, "field 'linInput'");
        // This id comes from the com.netease.nim.uikit R class rather than the app's own R,
        // matching the @Bind on the activity field. The inflated layout must contain a view with
        // that id, or findRequiredView throws.
        target.linContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.netease.nim.uikit.R.id.lin_content, "field 'linContent'"), com.netease.nim.uikit.R.id.lin_content, "field 'linContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.imDel = null;
        target.tvContent = null;
        target.btnSure = null;
        target.linInput = null;
        target.linContent = null;
    }
}
