/*
 * Stand-in for AMap's search SDK (geocoding), whose served version only talks to AMap's own host,
 * which cannot be reached here: a point in AMap's coordinates.
 */
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
