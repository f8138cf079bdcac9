/*
 * Draws an AMap drive route as one polyline plus markers, and can remove them again or fit the
 * camera to the route. The constructor only converts the start and target to LatLng and keeps the
 * path. Nothing is drawn until addToMap, which reads the node-icon and colour flags, so those
 * setters take effect only if called before it. The lines and markers it adds are remembered so
 * that removeFromMap takes off exactly what this overlay drew.
 */
package net.welnolix.hotlove.ui.home.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a drive path on a map: the line through its steps, and markers at the start, the target
 * and (when node icons are visible) each step's start.
 */
public class DriveRouteOverlay {
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng target;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;
    private final List<Polyline> lines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public DriveRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint target,
                             List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = latLng(start);
        this.target = latLng(target);
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** A coloured line (green) instead of the plain blue one. */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        // The line runs from start, through every step's points in order, to target, so it reaches
        // the given endpoints even where the path's own first and last points differ from them.
        PolylineOptions line = new PolylineOptions().add(start).width(12f)
                .color(colorfulLine ? Color.parseColor("#3BBA6B") : Color.parseColor("#537EDC"));
        ArrayList<MarkerOptions> icons = new ArrayList<>();
        icons.add(new MarkerOptions().position(start).title("起点"));
        for (DriveStep step : drivePath.getSteps()) {
            // A step with an empty polyline gets no node marker, since it has no first point to
            // place one at.
            if (nodeIconVisible && !step.getPolyline().isEmpty()) {
                icons.add(new MarkerOptions().position(latLng(step.getPolyline().get(0))));
            }
            for (LatLonPoint point : step.getPolyline()) {
                line.add(latLng(point));
            }
        }
        line.add(target);
        icons.add(new MarkerOptions().position(target).title("终点"));
        lines.add(aMap.addPolyline(line));
        // false leaves the camera where it is; zoomToSpan is the method that moves it.
        markers.addAll(aMap.addMarkers(icons, false));
    }

    public void removeFromMap() {
        for (Polyline line : lines) {
            line.remove();
        }
        // Clearing the lists lets addToMap and removeFromMap be called again without touching
        // objects already removed.
        lines.clear();
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Moves the camera to show the whole route. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(start).include(target);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                bounds.include(latLng(point));
            }
        }
        // 50 is the padding in pixels kept between the route's bounds and the edge of the map.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }

    private static LatLng latLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
