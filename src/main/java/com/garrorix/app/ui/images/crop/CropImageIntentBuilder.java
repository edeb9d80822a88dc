/*
 * Builds the Intent that launches CropImageActivity. It holds the image URI and crop options in
 * fields and copies them into extras under the public keys that the activity reads back.
 * CROP_EXTRA_RETURN_PATH is the key under which the activity sends the saved crop path back to the
 * caller.
 */
package com.garrorix.app.ui.images.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class CropImageIntentBuilder {

    public static final String CROP_EXTRA_RETURN_PATH = "CROP_PATH";

    public static final String CROP_ARGS_IMAGE_URI = "crop_args_image_uri";

    public static final String CROP_ARGS_CROP_CIRCLE = "crop_args_crop_circle";

    public static final String CROP_ARGS_FIX_ASPECTRATIO = "crop_args_fix_aspectratio";

    public static final String CROP_ARGS_ASPECTRATIO_X = "crop_args_aspectratio_x";

    public static final String CROP_ARGS_ASPECTRATIO_Y = "crop_args_aspectratio_y";

    private Context context;

    private Uri imageUri;

    /**
     * These defaults match the fallbacks in CropImageActivity.showBitmap, so a value left unset
     * here and an extra left out there give the same square frame.
     */
    private boolean cropCircle = false;

    private boolean fixAspectRatio = true;

    private int aspectRatioX = 10;

    private int aspectRatioY = 10;

    public CropImageIntentBuilder(Context context) {
        this.context = context;
    }

    public CropImageIntentBuilder setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    /**
     * Wraps a plain file path as a file URI. setImageUri and setImagePath write the same field, so
     * the later call wins.
     */
    public CropImageIntentBuilder setImagePath(String imagePath) {
        this.imageUri = Uri.fromFile(new File(imagePath));
        return this;
    }

    public CropImageIntentBuilder setCropCircle(boolean cropCircle) {
        this.cropCircle = cropCircle;
        return this;
    }

    public CropImageIntentBuilder setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        return this;
    }

    public CropImageIntentBuilder setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    /**
     * If no image was set, the URI extra is null and the activity finishes right after it starts.
     */
    public Intent build() {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(CROP_ARGS_IMAGE_URI, imageUri);
        intent.putExtra(CROP_ARGS_CROP_CIRCLE, cropCircle);
        intent.putExtra(CROP_ARGS_FIX_ASPECTRATIO, fixAspectRatio);
        intent.putExtra(CROP_ARGS_ASPECTRATIO_X, aspectRatioX);
        intent.putExtra(CROP_ARGS_ASPECTRATIO_Y, aspectRatioY);
        return intent;
    }
}
