/*
 * Animates a colour from one ARGB value to another and reports each intermediate colour.
 */
package com.garrorix.app.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

public final class ColorValueAnimator {

    public interface OnColorSetListener {
        void onColorSet(int color);
    }

    private ColorValueAnimator() {
    }

    /**
     * The returned animator is not started.
     */
    public static ValueAnimator ofColor(int startColor, int endColor, long duration, final OnColorSetListener listener) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onColorSet((Integer) animation.getAnimatedValue());
            }
        });
        return animator;
    }
}
