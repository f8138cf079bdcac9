/*
 * Connects UploadImageHeadActivity's upload image, finish button and skip text to the layout, and
 * routes clicks on all three to onViewClicked.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class UploadImageHeadActivity$$ViewBinder<T extends UploadImageHeadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.im_upload, "field 'imUpload' and method 'onViewClicked'");
        target.imUpload = finder.castView(view, R.id.im_upload, "field 'imUpload'");
        // DebouncingOnClickListener drops a click that follows too soon after another, so a quick
        // double tap reaches onViewClicked once. The listener is set before view is reassigned to
        // the next lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        // The finish button follows the same pattern. Every listener passes the tapped view, so
        // onViewClicked can switch on its id.
        view = finder.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
        target.btnFinsh = finder.castView(view, R.id.btn_finsh, "field 'btnFinsh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        view = finder.findRequiredView(source, R.id.tv_tiaoguo, "field 'tvTiaoguo' and method 'onViewClicked'");
        target.tvTiaoguo = finder.castView(view, R.id.tv_tiaoguo, "field 'tvTiaoguo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.imUpload = null;
        target.btnFinsh = null;
        target.tvTiaoguo = null;
    }
}
