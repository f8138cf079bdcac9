// Stand-in for the AMap SDK (not served): makes marker pictures.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /** The picture of a drawable resource of the app (matching). */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(android.graphics.BitmapFactory.decodeResource(
                net.welnolix.hotlovesdk.utils.LjUtils.getContext().getResources(), resourceId));
    }
}
