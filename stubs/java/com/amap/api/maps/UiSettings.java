/*
 * Stand-in for AMap's map UI settings (the AMap map SDK is a renderer and is not served): the map
 * draws no controls, so the switches change nothing.
 */
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
