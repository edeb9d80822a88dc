/*
 * Posted on the bus when a gallery image has loaded, with the colour picked from it for the
 * screen's header.
 */
package com.garrorix.app.ui.feed.event;

import android.support.v7.graphics.Palette;

public class ImageLoadedEvent {

    private final String imageUrl;
    private final Palette palette;
    private final int color;

    public ImageLoadedEvent(String imageUrl, Palette palette, int color) {
        this.imageUrl = imageUrl;
        this.palette = palette;
        this.color = color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Palette getPalette() {
        return palette;
    }

    public int getColor() {
        return color;
    }
}
