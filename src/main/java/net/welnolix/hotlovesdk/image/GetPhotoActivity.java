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
    private static ImageSelectCallback pendingCallback;
    /** How the next screen picks: the gallery, one image, unless a caller asked otherwise. */
    private static Picker pendingPicker;

    private ImageSelectCallback callback;

    /** One image from the gallery, not cropped. */
    public static void startNoCutGallery(Activity activity, ImageSelectCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, GetPhotoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        pendingCallback = null;
        Picker picker = pendingPicker;
        pendingPicker = null;
        if (savedInstanceState == null) {
            if (picker == null) {
                FPhotoTool.openMuiltGallery(this, 1);
            } else {
                picker.open(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && callback != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (!list.isEmpty()) {
                callback.imageList(list);
            }
        }
        finish();
    }

    /** Opens the picker (or camera) for the screen. */
    private interface Picker {
        void open(Activity activity);
    }

    private static void start(Activity activity, Picker picker, ImageSelectCallback callback) {
        pendingPicker = picker;
        startNoCutGallery(activity, callback);
    }

    /** One photo taken with the camera. */
    public static void takePhoto(Activity activity, ImageListCallback callback) {
        start(activity, FPhotoTool::openCamera, callback);
    }

    /** One photo from the gallery. */
    public static void choosePhoto(Activity activity, ImageListCallback callback) {
        start(activity, FPhotoTool::openSigenGallery, callback);
    }

    public static void selectPhoto(Activity activity, ImageListCallback callback) {
        choosePhoto(activity, callback);
    }

    /** Up to max photos from the gallery. */
    public static void selectPhotos(Activity activity, final int max, ImageListCallback callback) {
        start(activity, a -> FPhotoTool.openMuiltGallery(a, max), callback);
    }

    /** One video from the gallery. */
    public static void selectVideo(Activity activity, ImageListCallback callback) {
        start(activity, FPhotoTool::openSigenVideoGallery, callback);
    }
}
