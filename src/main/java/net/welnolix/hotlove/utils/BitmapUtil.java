/*
 * Turns a photo into a 96-pixel round marker. A white disc is drawn first, then the photo is
 * scaled into the area inside a 4-pixel border and painted as a smaller circle on top, so the
 * white edge shows as a ring.
 */
package net.welnolix.hotlove.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Pictures made from photos.
 */
public class BitmapUtil {
    private static final int MARKER_SIZE = 96;
    private static final int BORDER = 4;

    /** A user's photo as a map marker: round, in a white ring. */
    public static Bitmap toMarkerBitmap(Bitmap photo) {
        Bitmap marker = Bitmap.createBitmap(MARKER_SIZE, MARKER_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(marker);
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(Color.WHITE);
        float radius = MARKER_SIZE / 2f;
        canvas.drawCircle(radius, radius, radius, ring);
        BitmapShader shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix scale = new Matrix();
        float inner = MARKER_SIZE - 2 * BORDER;
        // Each axis is scaled on its own to the inner 88 pixels, so a 200×100 photo is scaled by
        // 0.44 and 0.88 and is stretched, not cropped.
        scale.setScale(inner / Math.max(1, photo.getWidth()), inner / Math.max(1, photo.getHeight()));
        // Moves the photo past the 4-pixel border so it meets the inner circle.
        scale.postTranslate(BORDER, BORDER);
        shader.setLocalMatrix(scale);
        Paint face = new Paint(Paint.ANTI_ALIAS_FLAG);
        face.setShader(shader);
        canvas.drawCircle(radius, radius, radius - BORDER, face);
        return marker;
    }
}
