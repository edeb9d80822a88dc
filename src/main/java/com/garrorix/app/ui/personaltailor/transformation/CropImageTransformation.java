/*
 * Picasso transformation that center-crops each loaded bitmap to a fixed width and height with
 * ThumbnailUtils, and puts both sizes in key() so Picasso caches each size apart.
 */
package com.garrorix.app.ui.personaltailor.transformation;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.squareup.picasso.Transformation;

/**
 * 剪切图片
 */

public class CropImageTransformation implements Transformation {

    private final int width;
    private final int height;

    public CropImageTransformation(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap newBitmap = ThumbnailUtils.extractThumbnail(source, width, height);
        // Picasso expects the input to be recycled when a different bitmap is returned; skipping
        // it when they are the same keeps the result usable.
        if (source != newBitmap) {
            source.recycle();
        }
        return newBitmap;
    }

    @Override
    public String key() {
        return "crop-image-" + width + "x" + height;
    }
}
