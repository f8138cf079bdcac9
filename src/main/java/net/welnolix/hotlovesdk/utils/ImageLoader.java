/*
 * Every public loader builds Glide RequestOptions and hands them to the private load, which starts
 * the request into the view; the alias methods only forward to loadImage, loadCircle or
 * loadRoundImage. The size given becomes both width and height of the decoded picture.
 * getVideoFramePath stands apart: it reads a local video's first frame, writes it to the cache
 * directory and answers once with the path.
 */
package net.welnolix.hotlovesdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;

/**
 * Loads pictures into views with Glide, sized to a square of size pixels: as they are, round,
 * or with rounded corners.
 */
public class ImageLoader {

    /**
     * The single place a request is started; the options decide size, crop and placeholder.
     */
    private static void load(Context context, String url, ImageView view, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int size) {
        // override(size) asks for a size-by-size picture, and centerCrop scales it to fill that
        // square and cuts off what overflows.
        load(context, url, view, new RequestOptions().override(size).centerCrop());
    }

    public static void loadImage(Context context, String url, ImageView view) {
        // With no override, the view's own measured size decides how large the picture is decoded.
        load(context, url, view, new RequestOptions().centerCrop());
    }

    public static void loadImageWithSize(Context context, String url, ImageView view, int size) {
        loadImage(context, url, view, size);
    }

    public static void loadCircle(Context context, String url, ImageView view, int size) {
        // circleCrop crops to the centre square and masks it to a circle.
        load(context, url, view, new RequestOptions().override(size).circleCrop());
    }

    public static void load(Context context, String url, ImageView view, int size) {
        loadImage(context, url, view, size);
    }

    public static void loadCircleImage(Context context, String url, ImageView view, int size) {
        loadCircle(context, url, view, size);
    }

    public static void loadHeadImage(Context context, String url, ImageView view, int size) {
        loadCircle(context, url, view, size);
    }

    /** A round avatar on a background of the colour resource (shown while it loads). */
    public static void loadAvatar(Context context, String url, ImageView view, int size, int colorRes) {
        // The placeholder resource is shown until the picture arrives.
        load(context, url, view, new RequestOptions().override(size).circleCrop().placeholder(colorRes));
    }

    public static void loadRoundImage(Context context, String url, ImageView view, int size) {
        // A 6 dp corner radius, turned to pixels by DScreenUtil; there is no centerCrop here, so
        // the picture is not cut to fill.
        load(context, url, view, new RequestOptions().override(size).transform(new RoundedCorners(DScreenUtil.dip2px(6))));
    }

    public static void loadRounded(Context context, String url, ImageView view, int size) {
        loadRoundImage(context, url, view, size);
    }

    /**
     * Saves the first frame of a local video as a JPEG in the cache and answers its path
     * (an empty path when the video has no frame to read).
     */
    public static void getVideoFramePath(Context context, String videoPath, ConfirmCallback callback) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String framePath = "";
        try {
            retriever.setDataSource(videoPath);
            // Time 0 asks for the frame at the start of the video; a null means no frame could be
            // read.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                // The millisecond timestamp keeps frames saved one after another from overwriting
                // each other.
                File file = new File(context.getCacheDir(), "frame_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                framePath = file.getPath();
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable path or a failed write, lands here and leaves
            // framePath empty.
            BLogUtil.i("no frame of " + videoPath + ": " + e);
        } finally {
            try {
                // Released on both the success and the failure path; an error from release itself
                // is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Called on the calling thread in every case, with the path or an empty string, so
        // callback must not be null.
        callback.onSuccess(framePath);
    }
}
