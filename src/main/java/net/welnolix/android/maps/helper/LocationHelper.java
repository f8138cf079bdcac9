/*
 * Wraps an AMap location client that gives one fix per start. startLocation asks for a position,
 * and the client answers on onLocationChanged, which turns the AMap result into a LocationInfo and
 * passes it to the listener given at construction. stopLocation ends a request still under way;
 * getLastLocation reads the client's cached fix without starting one.
 */
package net.welnolix.android.maps.helper;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import net.welnolix.android.maps.model.LocationInfo;

/**
 * The device's position through the AMap location client: each start gives the listener a fix.
 */
public class LocationHelper implements AMapLocationListener {

    public interface LocationUpdateListener {
        void onLocationChanged(LocationInfo location);
    }

    private final AMapLocationClient client;
    private final LocationUpdateListener listener;

    public LocationHelper(Context context, LocationUpdateListener listener) {
        this.listener = listener;
        // The application context is used, not the given one, so the client is tied to the app
        // rather than to a single screen.
        client = new AMapLocationClient(context.getApplicationContext());
        // One fix per startLocation, not a stream; call startLocation again to ask for another.
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(this);
    }

    /** The last fix known, or null. */
    public Location getLastLocation() {
        return client.getLastKnownLocation();
    }

    public void startLocation() {
        client.startLocation();
    }

    public void stopLocation() {
        client.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null result reaches the listener as null, and a failed fix is passed on with valid
        // false rather than dropped, so listeners must check isValid before using the point.
        listener.onLocationChanged(location == null ? null : new LocationInfo(location.getLatitude(),
                location.getLongitude(), location.getAddress(), location.getPoiName(),
                location.getErrorCode() == AMapLocation.LOCATION_SUCCESS));
    }
}
