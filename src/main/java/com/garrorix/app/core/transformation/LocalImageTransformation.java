/*
 * Builds a Picasso transformation that ignores the pixels it is handed. Instead it decodes the
 * file at imagePath down to width by height, center-crops it to exactly that size, and rotates it
 * by the angle ImageHelper reports for that file. The incoming bitmap is kept only as a fallback
 * for when decoding fails, and it is recycled whenever a different bitmap is returned.
 */
package com.garrorix.app.core.transformation;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;

import com.garrorix.app.utils.ImageHelper;
import com.squareup.picasso.Transformation;

import java.io.IOException;

public class LocalImageTransformation implements Transformation {

    private String imagePath;
    private final int width;
    private final int height;


    public LocalImageTransformation(String imagePath, int width, int height) {
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;

    }

    @Override
    public Bitmap transform(Bitmap source) {

        Bitmap bmp = null;
        try {
            int rotation = ImageHelper.getRotation(imagePath);

            Bitmap small = ImageHelper.decodeSampledBitmap(imagePath, width, height);
            bmp = ThumbnailUtils.extractThumbnail(small, width, height);
            // The identity check stops the bitmap about to be returned from being recycled along
            // with the intermediate decode.
            if (small != bmp) {
                small.recycle();
            }
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.preRotate(rotation);
                Bitmap rotatedImage =
                        Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                if (rotatedImage != bmp) {
                    bmp.recycle();
                }
                source.recycle();
                return rotatedImage;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // ignore
        }


        // This point is reached when rotation is 0 or after any exception; a null bmp means
        // decoding failed, so the untouched source is returned instead.
        if (bmp == null) {
            bmp = source;
        }

        if (source != bmp) {
            source.recycle();
        }

        return bmp;
    }

    @Override
    public String key() {
        StringBuilder builder = new StringBuilder();
        builder.append("LocalImageTransformation-").append(imagePath);
        builder.append("width: ").append(width);
        builder.append("height:").append(height);
        return builder.toString();
    }


}
