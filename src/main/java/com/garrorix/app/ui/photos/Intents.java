/*
 * Extra keys shared by the gallery builder and ImageGalleryActivity, plus a factory for a builder
 * that targets ImageGalleryActivity.
 */
package com.garrorix.app.ui.photos;

import android.content.Context;

public class Intents {

    public static final String EXTRA_IMAGE_LIST = "extra_image_list";
    public static final String EXTRA_IMAGE_INDEX = "extra_image_index";
    public static final String EXTRA_HAS_TITLE = "extra_had_title";

    public static Intents$PhotoViewIntentBuilder createBuilder(Context context) {
        return new Intents$PhotoViewIntentBuilder(context, ImageGalleryActivity.class);
    }

}
