package com.garrorix.app.ui.photos.data;

import android.graphics.Bitmap;

/**
 * A decoded photo; resultCode 1 means it loaded.
 */
public class BitmapResult {

    public Bitmap bitmap;

    public int resultCode;
}
