/*
 * Image size class of the device; ImageDetailFragment sizes its decoded photos by it.
 */
package com.garrorix.app.ui.photos.utils;

public class ImageFetcher {

    public enum ImageSize {
        EXTRA_SMALL, NORMAL
    }

    public static ImageSize imageSize = ImageSize.NORMAL;
}
