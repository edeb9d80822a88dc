package com.garrorix.app.ui.restaurant.detail;

import android.animation.ValueAnimator;

/**
 * Update listener that drives flowLayout's height from a ValueAnimator, one frame at a time.
 */
class RestaurantMainView$7
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

    RestaurantMainView$7(RestaurantMainView restaurantMainView, android.widget.LinearLayout.LayoutParams layoutParams)
    {
        mainView = restaurantMainView;
        params = layoutParams;
    }

    public void onAnimationUpdate(ValueAnimator animator)
    {
        // The animator must produce Integer values or this cast fails. The same params object is
        // changed and set again each frame, because setLayoutParams is what requests a new layout
        // pass.
        params.height = ((Integer)animator.getAnimatedValue()).intValue();
        mainView.flowLayout.setLayoutParams(params);
    }

    final RestaurantMainView mainView;
    final android.widget.LinearLayout.LayoutParams params;
}
