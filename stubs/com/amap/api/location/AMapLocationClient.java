// Stand-in for the AMap location SDK (not served; the device's position comes from places.tsv):
// each start gives one fix on the main thread, or error 12 while the app lacks the location
// permission, as the SDK does.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.Places;

import java.util.List;

public class AMapLocationClient {
    private static AMapLocation lastKnown;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The last fix any client got in this process, or null. */
    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return location;
        }
        Places.Place device = Places.device();
        location.setLatitude(device.latitude);
        location.setLongitude(device.longitude);
        List<Places.Place> near = Places.near(device.latitude, device.longitude);
        location.setAddress(device.formatAddress());
        location.setProvince(device.province);
        location.setCity(device.city);
        location.setPoiName(near.isEmpty() ? "" : near.get(0).name);
        lastKnown = location;
        return location;
    }
}
