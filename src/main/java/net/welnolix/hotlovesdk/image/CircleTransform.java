/*
 * A Glide bitmap transformation that circle-crops the image and, for a non-zero stroke colour,
 * draws a ring just inside the circle's edge. The colour is part of the disk cache key, equals and
 * hashCode, so images cropped with different colours are cached and compared apart.
 */
package net.welnolix.hotlovesdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to a circle, with a ring of the stroke colour around it when one is given.
 */
public class CircleTransform extends BitmapTransformation {
    private final int strokeColor;
    private final float strokeWidth;

    public CircleTransform(Context context) {
        this(context, 0);
    }

    public CircleTransform(Context context, int strokeColor) {
        this.strokeColor = strokeColor;
        // The ring is 2 dp wide: on a screen of density 3 that is 6 pixels.
        this.strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A colour of 0 means no ring; the one-argument constructor passes 0.
        if (strokeColor != 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            // The stroke is centred half its width inside the radius so it stays in the bitmap:
            // for a 100-pixel circle and a 6-pixel stroke the radius is 50, the stroke is centred
            // at 47 and spans 44 to 50.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - strokeWidth / 2, paint);
        }
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("CircleTransform" + strokeColor).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).strokeColor == strokeColor;
    }

    @Override
    public int hashCode() {
        return ("CircleTransform" + strokeColor).hashCode();
    }
}
