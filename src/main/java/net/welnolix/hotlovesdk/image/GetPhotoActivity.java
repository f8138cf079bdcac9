/*
 * Opens a photo or video picker for a caller and passes what is picked back through a callback.
 * The start methods park the callback in a static field and launch this screen; onCreate takes the
 * callback over and opens the gallery, camera or video picker by the intent extras, and
 * onActivityResult hands the picked list on and closes the screen.
 */
package net.welnolix.hotlovesdk.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * A screen with no view of its own that opens the picker for its caller and hands what was
 * picked to the caller's callback, then closes. Nothing reaches the callback when nothing was
 * picked.
 */
public class GetPhotoActivity extends Activity {
    private static final int REQUEST_CODE = 188;
    /**
     * Holds a callback only between a start method and this screen's onCreate; a second start
     * before then replaces it.
     */
    private static ImageSelectCallback pendingCallback;

    private ImageSelectCallback callback;

    /** One image from the gallery, not cropped. */
    public static void startNoCutGallery(Activity activity, ImageSelectCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, GetPhotoActivity.class));
    }

    /** Up to max images from the gallery, not cropped. */
    public static void startMultiGallery(Activity activity, int max, ImageSelectCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, GetPhotoActivity.class).putExtra("max", max));
    }

    /** One video from the gallery. */
    public static void startVideoGallery(Activity activity, ImageSelectCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, GetPhotoActivity.class).putExtra("video", true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taking and then clearing the static field means a callback goes to one screen only and
        // is not held after it.
        callback = pendingCallback;
        pendingCallback = null;
        // On a re-created screen, where saved state is present, the picker is not opened a second
        // time.
        if (savedInstanceState == null) {
            // The video extra is checked before camera, so an intent with both opens the video
            // picker; with neither, the gallery opens with the "max" extra, 1 by default.
            if (getIntent().getBooleanExtra("video", false)) {
                FPhotoTool.openSigenVideoGallery(this);
            } else if (getIntent().getBooleanExtra("camera", false)) {
                FPhotoTool.openCamera(this);
            } else {
                FPhotoTool.openMuiltGallery(this, getIntent().getIntExtra("max", 1));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE with a non-empty list reaches the callback; every
        // result, including a cancel, closes the screen.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && callback != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (!list.isEmpty()) {
                callback.imageList(list);
            }
        }
        finish();
    }

    /** One photo taken with the camera. */
    public static void takePhoto(Activity activity, ImageListCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, GetPhotoActivity.class).putExtra("camera", true));
    }

    public static void choosePhoto(Activity activity, ImageListCallback callback) {
        startNoCutGallery(activity, callback);
    }

    public static void selectPhoto(Activity activity, ImageListCallback callback) {
        startNoCutGallery(activity, callback);
    }

    public static void selectPhotos(Activity activity, int max, ImageListCallback callback) {
        startMultiGallery(activity, max, callback);
    }

    public static void selectVideo(Activity activity, ImageListCallback callback) {
        startVideoGallery(activity, callback);
    }
}
