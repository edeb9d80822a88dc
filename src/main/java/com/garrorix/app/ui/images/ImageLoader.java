/*
 * Keeps one lazily built Picasso instance shared by all callers; the context from the first call
 * is the one used to build it.
 */
package com.garrorix.app.ui.images;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class ImageLoader {
    static Picasso picasso = null;

    /**
     * 已过期
     */
    @Deprecated
    public static Picasso getPicasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context).build();
        }
        return picasso;
    }


}
