/*
 * searchAddress sends an asynchronous reverse-geocoding query, and AMap answers on
 * onRegeocodeSearched. That method builds a LocationInfo from the point stored in the answered
 * query, not from a field, so each answer keeps its own point even when several searches are under
 * way.
 */
package net.welnolix.android.maps.helper;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import net.welnolix.android.maps.model.LocationInfo;

/**
 * Finds the address of a point (AMap's reverse geocoding) and the nearest point of interest
 * within 200 m; the listener gets the point asked for with what was found.
 */
public class PoiSearchPresenter implements GeocodeSearch.OnGeocodeSearchListener {

    public interface PoiSearchListener {
        void onAddressResult(LocationInfo location);
    }

    private final GeocodeSearch search;
    private final PoiSearchListener listener;

    public PoiSearchPresenter(Context context, PoiSearchListener listener) {
        this.listener = listener;
        search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(this);
    }

    public void searchAddress(double latitude, double longitude) {
        // 200 is the search radius in metres; GeocodeSearch.AMAP marks the point as given in
        // AMap's coordinate system.
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        LatLonPoint point = result.getRegeocodeQuery().getPoint();
        // Only rCode 1000 counts as success; any other code leaves both the address and the POI
        // name null.
        RegeocodeAddress address = rCode == 1000 ? result.getRegeocodeAddress() : null;
        String fullAddress = address == null ? null : address.getFormatAddress();
        // The first POI of the list is taken; an empty list gives a null name, so
        // LocationInfo.getAddress falls back to the full address.
        String poiName = address == null || address.getPois().isEmpty() ? null : address.getPois().get(0).getTitle();
        // valid is true even when the search failed, since the point came from the query and not
        // from a fix; a failed search shows only as hasAddress false.
        listener.onAddressResult(new LocationInfo(point.getLatitude(), point.getLongitude(), fullAddress, poiName,
                true));
    }
}
