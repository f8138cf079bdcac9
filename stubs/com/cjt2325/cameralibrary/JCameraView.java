// Stand-in for the CJT camera library (a device, not served): the camera view keeps its settings
// and hands what the camera delivers (takePicture, recordVideo: the device's side, which a test
// drives) to its listener, as the library does after a shot; the left button closes.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;

    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private boolean previewing;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    public void setFeatures(int state) {
        this.features = state;
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.cameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    /** The shutter: a photo, when the view takes photos and the camera is on. */
    public boolean takePicture(Bitmap bitmap) {
        if (!previewing || features == BUTTON_STATE_ONLY_RECORDER || cameraListener == null) {
            return false;
        }
        cameraListener.captureSuccess(bitmap);
        return true;
    }

    /** A recording saved at this path, when the view records and the camera is on. */
    public boolean recordVideo(String path, Bitmap firstFrame) {
        if (!previewing || features == BUTTON_STATE_ONLY_CAPTURE || cameraListener == null) {
            return false;
        }
        cameraListener.recordSuccess(path, firstFrame);
        return true;
    }

    /** The left (back) button. */
    public void clickLeft() {
        if (leftClickListener != null) {
            leftClickListener.onClick();
        }
    }
}
