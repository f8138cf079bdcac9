package net.welnolix.hotlovesdk.utils.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import lib.common.base.callback.ResultCallback;
import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * Files the app makes: pictures saved from the camera and a video's cover.
 */
public class CFileService {

    /** Saves the picture as a JPEG of this name in the app's picture folder; its path, or null. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(LjUtils.getContext().getCacheDir(), "pictures");
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Takes the video's first picture, off the main thread, and hands the path of its JPEG to the
     * callback on the main thread; a video with no picture to take gets a toast.
     */
    public static void getVideoImage(final Activity activity, final String videoPath, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    frame = retriever.getFrameAtTime(0);
                } catch (RuntimeException e) {
                    BLogUtil.i("no picture in " + videoPath + ": " + e);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final String path = frame == null ? null : saveBitmap(frame, System.currentTimeMillis() + ".jpg");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (path == null) {
                            GToastUtils.showShortToast("视频封面获取失败");
                        } else {
                            callback.onSuccess(path);
                        }
                    }
                });
            }
        }).start();
    }
}
