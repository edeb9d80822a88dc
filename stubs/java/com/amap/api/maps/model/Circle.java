/*
 * Stand-in for AMap's circle overlay (the AMap map SDK is a renderer and is not served): nothing is
 * drawn, so moving the circle changes nothing.
 */
package com.amap.api.maps.model;

public final class Circle {

    public void setCenter(LatLng center) {
    }
}
