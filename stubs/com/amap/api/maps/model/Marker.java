// Stand-in for the AMap SDK (not served): a marker on the map.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private boolean visible;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
