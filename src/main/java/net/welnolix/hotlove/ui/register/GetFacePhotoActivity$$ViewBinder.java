/*
 * Wires GetFacePhotoActivity's four view fields from their layout ids and routes clicks on the
 * photo button to onViewClicked; unbind clears those fields again.
 */
package net.welnolix.hotlove.ui.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class GetFacePhotoActivity$$ViewBinder<T extends GetFacePhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.cameraView =finder.castView((View) finder.findRequiredView(source, R.id.cameraView, "field 'cameraView'"), R.id.cameraView, "field 'cameraView'");
        // The button view is kept in a local so one lookup serves both the field and the click
        // listener.
        View view = finder.findRequiredView(source, R.id.btn_getphoto, "field 'btnGetphoto' and method 'onViewClicked'");
        target.btnGetphoto =finder.castView(view,R.id.btn_getphoto, "field 'btnGetphoto'");
        // DebouncingOnClickListener drops a click that follows another within the same frame, so
        // rapid taps don't start repeated captures.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.imRegion = finder.castView((View) finder.findRequiredView(source, R.id.im_region, "field 'imRegion'"), R.id.im_region, "field 'imRegion'");
        target.imScan = finder.castView((View) finder.findRequiredView(source, R.id.im_scan, "field 'imScan'"), R.id.im_scan, "field 'imScan'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the activity's views be released after unbinding.
        target.cameraView = null;
        target.btnGetphoto = null;
        target.imRegion = null;
        target.imScan = null;
    }
}
