// Stand-in for the AMap SDK (not served): distances on the map.
package com.amap.api.maps;

import com.amap.api.Places;
import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** The distance in metres between two points. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return (float) Places.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
