// Stand-in for the app's CameraKit camera view (com.wonderkiln:camerakit, not served; its camera is a device).
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

/**
 * The camera preview. The camera itself is a device that a host without one lacks: what is in
 * front of its lens is {@link #scene} (a dark frame until something is put there), and a capture
 * hands that picture over as a JPEG, as the real view does, on the main thread.
 */
public class HLCameraView extends FrameLayout {
    /** What the lens sees; null is darkness. */
    public static volatile Bitmap scene;

    private boolean started;
    private int method;
    private int permissions;

    public HLCameraView(Context context) {
        super(context);
    }

    public HLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HLCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How pictures are taken (0 standard, 1 still, 2 speed). */
    public void setMethod(int method) {
        this.method = method;
    }

    /** Which permissions the view asks for (0 strict, 1 lazy, 2 picture only). */
    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Takes a picture of the scene; nothing is taken while the camera is stopped. */
    public void captureImage(final CameraKitEventCallback<CameraKitImage> callback) {
        if (!started) {
            return;
        }
        Bitmap picture = scene;
        if (picture == null) {
            picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLACK);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        final CameraKitImage image = new CameraKitImage(jpeg.toByteArray());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.callback(image);
            }
        });
    }
}
