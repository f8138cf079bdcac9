/*
 * Binds BindPhoneActivity's four annotated view fields from the source and sends clicks on the
 * bind button and the close image to onViewClicked; unbind clears the same four fields. Each
 * findRequiredView fails with the quoted description if the id is missing from the layout.
 */
package net.welnolix.hotlove.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class BindPhoneActivity$$ViewBinder<T extends net.welnolix.hotlove.common.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The bind button and the close image share onViewClicked, which tells them apart by view
        // id. DebouncingOnClickListener drops rapid repeat taps.
        View view = (View) finder.findRequiredView(source, R.id.btn_bindphone, "field 'btnBindphone' and method 'onViewClicked'");
        target.btnBindphone = (Button) finder.castView(view, R.id.btn_bindphone, "field 'btnBindphone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lin_input and lin_content are bound as fields only, with no listener attached.
        target.linInput = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_input, "field 'linInput'"), R.id.lin_input, "field 'linInput'");
        target.linContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_content, "field 'linContent'"), R.id.lin_content, "field 'linContent'");
        view = (View) finder.findRequiredView(source, R.id.im_finsh, "field 'imFinsh' and method 'onViewClicked'");
        target.imFinsh = (ImageView) finder.castView(view, R.id.im_finsh, "field 'imFinsh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the views once the binding is released.
        target.btnBindphone = null;
        target.linInput = null;
        target.linContent = null;
        target.imFinsh = null;
    }

}
