// Stand-in for the AMap search SDK (not served; its map data is places.tsv): names a point by
// the nearest known place (no address past 50 km) and lists the places within the query's radius,
// answering on the main thread with code 1000 as the SDK does.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.Places;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final double ADDRESS_RANGE = 50000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        double lat = query.getPoint().getLatitude();
        double lng = query.getPoint().getLongitude();
        String address = "";
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place place : Places.near(lat, lng)) {
            double distance = place.distanceTo(lat, lng);
            if (address.isEmpty() && distance <= ADDRESS_RANGE) {
                address = place.formatAddress();
            }
            if (distance <= query.getRadius()) {
                pois.add(new PoiItem(place.name, new LatLonPoint(place.latitude, place.longitude)));
            }
        }
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address, pois));
        main.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
