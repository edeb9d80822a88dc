/*
 * Resolves the hitao_item_bg color resource once, in the constructor, and hands back that same
 * value each time, either as an int or wrapped in a ColorDrawable.
 */
package com.garrorix.app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.garrorix.app.R;

public class ColorRandom {

    private final int color;

    private Context context;

    public ColorRandom(Context mContext) {
        this.context = mContext;
        this.color = this.context.getResources().getColor(R.color.hitao_item_bg);
    }

    public int getColor2() {
        return color;
    }

    public Drawable getDrawable() {
        // A new ColorDrawable is built on every call, so callers never share one drawable
        // instance.
        return new ColorDrawable(getColor2());
    }
}
