/*
 * On every start request, asks for a location fix through LocationClient with an AMap listener,
 * then saves latitude, longitude, province and city as strings in preferences. The client and its
 * listener are built once, on the first start, and reused after that. Each start command calls
 * start again, and the callback stops the client as soon as it fires. The callback reads the
 * locationHelper field, so that field must already be set when the first fix arrives, which the
 * lazy setup ensures. Nothing can bind to the service.
 */
package net.welnolix.hotlove.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import lib.common.util.location.LocationClient;
import sdk.core.base.config.PrefsUtil;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;

public class InitService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        startLocation();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Shared by startLocation, which builds it, and by the callback, which stops it.
     */
    LocationClient locationHelper;
    private void startLocation() {
        // Built only on the first start, so repeated starts reuse one client and one listener.
        if (locationHelper == null) {
            locationHelper = new LocationClient(getApplicationContext(), new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Stopped on the first callback, so each start saves a single fix. A failed fix
                    // leaves the stored location as it was.
                    locationHelper.stop();
                    if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                        return;
                    }
                    //存储location中的经纬度信息
                    PrefsUtil.put("UserData_latitude", String.valueOf(aMapLocation.getLatitude()));
                    PrefsUtil.put("UserData_longitude", String.valueOf(aMapLocation.getLongitude()));
                    //存储province和city
                    PrefsUtil.put("UserData_province", String.valueOf(aMapLocation.getProvince()));
                    PrefsUtil.put("UserData_city", String.valueOf(aMapLocation.getCity()));
                    BLogUtil.i(aMapLocation.getAddress());
                }
            });
        }
        // Called on every start, including when the client already exists, so each start asks for
        // one more fix.
        locationHelper.start();
    }
}
