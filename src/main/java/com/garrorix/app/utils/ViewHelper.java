package com.garrorix.app.utils;

import android.view.View;

/**
 * Visibility shortcuts used by the screens that switch between content, progress and error panes.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
