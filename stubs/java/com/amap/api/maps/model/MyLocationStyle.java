/*
 * Stand-in for AMap's my-location style (the AMap map SDK is a renderer and is not served): the
 * dot is not drawn, so the style is not kept.
 */
package com.amap.api.maps.model;

public final class MyLocationStyle {

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }
}
