/*
 * Posted on the bus when a gallery image has loaded, with the colour picked from its palette for
 * the screen's header.
 */
package com.garrorix.app.ui.feed.event;

import android.support.v7.graphics.Palette;

public class ImageLoadedEvent {

    private final String imageUrl;
    private final int color;

    public ImageLoadedEvent(String imageUrl, Palette palette, int color) {
        this.imageUrl = imageUrl;
        this.color = color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getColor() {
        return color;
    }
}
