package com.garrorix.app.ui.restaurant.detail;

import android.animation.Animator;
import android.view.View;

/**
 * Animator listener that hides moreLayout when the animation ends. The start, repeat and cancel
 * callbacks do nothing.
 */
class RestaurantMainView$6
    implements android.animation.Animator.AnimatorListener
{

    RestaurantMainView$6(RestaurantMainView restaurantMainView)
    {
        mainView = restaurantMainView;
    }

    public void onAnimationCancel(Animator animator)
    {
    }

    public void onAnimationEnd(Animator animator)
    {
        // After the animation moreLayout no longer takes up space in its parent.
        mainView.moreLayout.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animator animator)
    {
    }

    public void onAnimationStart(Animator animator)
    {
    }

    final RestaurantMainView mainView;
}
