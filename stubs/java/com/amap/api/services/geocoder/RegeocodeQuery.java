/*
 * Stand-in for AMap's search SDK (geocoding): a reverse lookup of a point.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String coordinateType) {
        this.point = point;
    }
}
