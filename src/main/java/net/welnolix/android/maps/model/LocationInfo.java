package net.welnolix.android.maps.model;

import android.text.TextUtils;

/**
 * A place: its point, its full address and the name of the point of interest there. A location
 * fix that failed is not valid.
 */
public class LocationInfo {
    private final double latitude;
    private final double longitude;
    private final String fullAddress;
    private final String poiName;
    private final boolean valid;

    public LocationInfo(double latitude, double longitude, String fullAddress, String poiName, boolean valid) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.fullAddress = fullAddress;
        this.poiName = poiName;
        this.valid = valid;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean hasAddress() {
        return !TextUtils.isEmpty(fullAddress);
    }

    public String getFullAddress() {
        return fullAddress;
    }

    /** The point of interest's name, or the full address where there is none. */
    public String getAddress() {
        return TextUtils.isEmpty(poiName) ? fullAddress : poiName;
    }
}
