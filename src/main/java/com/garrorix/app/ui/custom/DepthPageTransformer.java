/*
 * Animates ViewPager pages in the range 0 to 1 so that they stay in place while fading and
 * shrinking toward 70% size; pages at every other position are reset.
 */
package com.garrorix.app.ui.custom;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.7f;

    @Override
    public void transformPage(View view, float position) {
        if (position < 0 || position >= 1) {
            // Outside the animated range: reset the page to its default state.
            view.setTranslationX(0);
            view.setAlpha(1);
            view.setScaleX(1);
            view.setScaleY(1);
        } else {
            // Example: at position 0.5 the scale is 1 - 0.3 × 0.5 = 0.85 and alpha is 0.5. The
            // -0.5 width shift cancels the pager's scroll, so the page stays put.
            float scaleFactor = Math.max(0, 1 - (1 - MIN_SCALE) * position);
            view.setTranslationX(-position * view.getWidth());
            view.setAlpha(Math.max(0, 1 - (position)));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
