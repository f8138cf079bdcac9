/*
 * Loads the photo through Glide as a bitmap, draws a white dot at each landmark on a copy of it,
 * and puts the copy in the view. The coordinates are used as given, with no scaling to the view.
 */
package net.welnolix.hotlove.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * Shows a face photo with its landmarks (the points a face analysis found, each [x, y] in the
 * photo's pixels) drawn over it as dots.
 */
public class LandmarkImageLoader {

    public static void loadImage(Context context, String url, final ImageView view, final List<List<?>> landmarks) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap photo, @Nullable Transition<? super Bitmap> transition) {
                // Canvas needs a mutable bitmap, and drawing on the copy leaves Glide's own bitmap
                // untouched.
                Bitmap marked = photo.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(marked);
                Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
                dot.setColor(Color.WHITE);
                // The dot radius is 1% of the width but at least 2 pixels: a width of 800 gives 8,
                // and a width of 150 gives 2.
                float radius = Math.max(2f, marked.getWidth() / 100f);
                if (landmarks != null) {
                    for (List<?> point : landmarks) {
                        // Points that are null, have fewer than two values or are not numeric are
                        // skipped, and values after y are ignored. Going through Number lets both
                        // integers and doubles work.
                        if (point != null && point.size() >= 2 && point.get(0) instanceof Number && point.get(1) instanceof Number) {
                            canvas.drawCircle(((Number) point.get(0)).floatValue(), ((Number) point.get(1)).floatValue(), radius, dot);
                        }
                    }
                }
                view.setImageBitmap(marked);
            }

            @Override
            public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
            }
        });
    }
}
