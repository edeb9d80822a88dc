/*
 * Helpers for WeChat messages.
 */
package com.garrorix.app.core.thirdparty;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class UtilWeiXin {

    private UtilWeiXin() {
    }

    /**
     * PNG bytes of the bitmap, e.g. for a message thumbnail; recycles the bitmap when asked.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
