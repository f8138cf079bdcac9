// Stand-in for the AMap SDK (not served): a line drawn on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> drawn;

    public Polyline(PolylineOptions options, List<Polyline> drawn) {
        this.options = options;
        this.drawn = drawn;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        drawn.remove(this);
    }
}
