/*
 * Stand-in for AMap's marker options (the AMap map SDK is a renderer and is not served): nothing is
 * drawn, so only the title and snippet are kept.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

    String title;
    String snippet;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
