// Stand-in for the AMap SDK (not served): route planning, a route computed from its two points.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plans routes. The road network is the SDK's server's, which can't be had: a drive route here is
 * the straight way from start to target in ten steps, its length the great-circle distance. The
 * answer comes on the main thread with code 1000 (success), or 1901 (bad parameters) when a
 * point is missing.
 */
public class RouteSearch {
    /**
     * Only the default mode is defined here, while the SDK also defines other driving modes.
     */
    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;

        /**
         * The passed-by points, avoid polygons and avoided road are dropped, and the mode is kept
         * but never read. The SDK instead routes through and around them by the chosen mode.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LatLonPoint from = query.fromAndTo == null ? null : query.fromAndTo.from;
                final LatLonPoint to = query.fromAndTo == null ? null : query.fromAndTo.to;
                final DriveRouteResult result = from == null || to == null ? null
                        : new DriveRouteResult(from, to, Collections.singletonList(straightPath(from, to)));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDriveRouteSearched(result, result == null ? 1901 : 1000);
                        }
                    }
                });
            }
        }).start();
    }

    static DrivePath straightPath(LatLonPoint from, LatLonPoint to) {
        List<DriveStep> steps = new ArrayList<>();
        int count = 10;
        for (int i = 0; i < count; i++) {
            List<LatLonPoint> line = new ArrayList<>();
            line.add(between(from, to, i / (double) count));
            line.add(between(from, to, (i + 1) / (double) count));
            steps.add(new DriveStep(line));
        }
        return new DrivePath(steps, (float) metres(from, to));
    }

    private static LatLonPoint between(LatLonPoint from, LatLonPoint to, double share) {
        return new LatLonPoint(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * share,
                from.getLongitude() + (to.getLongitude() - from.getLongitude()) * share);
    }

    private static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
