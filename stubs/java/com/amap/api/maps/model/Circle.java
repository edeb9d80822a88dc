/*
 * Stand-in for AMap's circle overlay (the AMap map SDK is a renderer and is not served).
 */
package com.amap.api.maps.model;

public final class Circle {

    private LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }
}
