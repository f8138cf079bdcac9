// Stand-in for AMap's location and search services (not served; they are a device and an online
// service): the places they know, read from places.tsv beside this file.
package com.amap.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    /** One known place. */
    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final double latitude;
        public final double longitude;

        Place(String[] cols) {
            name = cols[0];
            province = cols[1];
            city = cols[2];
            district = cols[3];
            street = cols[4];
            latitude = Double.parseDouble(cols[5]);
            longitude = Double.parseDouble(cols[6]);
        }

        public String formatAddress() {
            return province + city + district + street;
        }

        public double distanceTo(double lat, double lng) {
            return distance(latitude, longitude, lat, lng);
        }
    }

    private static List<Place> places;
    private static Place device;

    private Places() {
    }

    /** The place where the device is. */
    public static synchronized Place device() {
        load();
        return device;
    }

    /** The known places (the device's own line left out), nearest first. */
    public static synchronized List<Place> near(final double lat, final double lng) {
        load();
        List<Place> sorted = new ArrayList<>(places);
        Collections.sort(sorted, (a, b) -> Double.compare(a.distanceTo(lat, lng), b.distanceTo(lat, lng)));
        return sorted;
    }

    /** The great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6378137.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static void load() {
        if (places != null) {
            return;
        }
        List<Place> list = new ArrayList<>();
        try (InputStream in = Places.class.getResourceAsStream("places.tsv")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                Place place = new Place(line.split("\t"));
                if ("device".equals(place.name)) {
                    device = place;
                } else {
                    list.add(place);
                }
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("the AMap stand-in's places.tsv is not on the class path", e);
        }
        places = list;
    }
}
