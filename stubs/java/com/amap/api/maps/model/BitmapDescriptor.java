/*
 * Stand-in for AMap's marker icon (the AMap map SDK is a renderer and is not served): the drawable
 * resource it was made from.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
