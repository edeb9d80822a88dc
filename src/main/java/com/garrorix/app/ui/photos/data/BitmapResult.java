package com.garrorix.app.ui.photos.data;

import android.graphics.Bitmap;

/**
 * A decoded photo; resultCode 1 means it could not be decoded.
 */
public class BitmapResult {

    public Bitmap bitmap;

    public int resultCode;
}
