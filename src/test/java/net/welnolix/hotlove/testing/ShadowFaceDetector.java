package net.welnolix.hotlove.testing;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no face detection (FaceDetector's native part): this one finds a face in a
 * picture with anything on it and none in a picture of one flat colour (a dark lens).
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) != first) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
