package net.welnolix.hotlove.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmaps for the map: a user's photo as a round marker with a white ring.
 */
public class BitmapUtil {
    private static final int RING = 3;

    public static Bitmap toMarkerBitmap(Bitmap photo) {
        int size = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap marker = Bitmap.createBitmap(size + 2 * RING, size + 2 * RING, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(marker);
        float center = marker.getWidth() / 2f;
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(Color.WHITE);
        canvas.drawCircle(center, center, center, ring);
        Paint face = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(RING - (photo.getWidth() - size) / 2f, RING - (photo.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        face.setShader(shader);
        canvas.drawCircle(center, center, size / 2f, face);
        return marker;
    }
}
