/*
 * Shrinks the row being removed by giving it the animated height.
 */
package com.garrorix.app.ui.explore;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the row and its layout params so each animation frame can set a new height.
 */
class ExploreRestaurantFragmentClosure15 implements ValueAnimator.AnimatorUpdateListener {
    final ExploreRestaurantFragment fragment;
    final ViewGroup.LayoutParams layoutParams;
    final View view;

    ExploreRestaurantFragmentClosure15(ExploreRestaurantFragment fragment, ViewGroup.LayoutParams layoutParams, View view) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt(120, 0).
        // Float values would throw ClassCastException here.
        layoutParams.height = (Integer) animation.getAnimatedValue();
        // Setting the params again requests a layout, so the new height shows on this frame.
        view.setLayoutParams(layoutParams);
    }
}
