package lib.common.util.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * The device's location through AMap: each start gives the listener a fix.
 */
public class LocationClient {
    private final AMapLocationClient client;

    public LocationClient(Context context, AMapLocationListener listener) {
        client = new AMapLocationClient(context);
        client.setLocationListener(listener);
    }

    public void start() {
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }
}
