/*
 * Stand-in for AMap's marker (the AMap map SDK is a renderer and is not served): the title and
 * snippet it was added with.
 */
package com.amap.api.maps.model;

public final class Marker {

    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options) {
        title = options.title;
        snippet = options.snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
