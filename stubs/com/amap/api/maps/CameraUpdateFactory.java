// Stand-in for the AMap SDK (not served): makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

import com.amap.api.maps.model.LatLng;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(new CameraPosition(target, zoom, 0f, 0f));
    }

    /** Centres on the box; the zoom is kept at a level that shows a city (no screen size here). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraUpdate(new CameraPosition(center, 10f, 0f, 0f));
    }
}
