/*
 * Stand-in for AMap's marker icon (the AMap map SDK is a renderer and is not served): nothing is
 * drawn, so it holds no image.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
