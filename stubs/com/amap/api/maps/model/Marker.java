// Stand-in for the AMap SDK (not served): a marker on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> drawn;

    public Marker(MarkerOptions options, List<Marker> drawn) {
        this.options = options;
        this.drawn = drawn;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    // Shown or hidden (matching): a marker starts as its options say.
    private Boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible == null ? options.isVisible() : visible;
    }

    public void remove() {
        drawn.remove(this);
    }
}
