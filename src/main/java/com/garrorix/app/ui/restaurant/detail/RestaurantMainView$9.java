package com.garrorix.app.ui.restaurant.detail;

import android.animation.Animator;
import android.view.View;

/**
 * Animator listener that sets favLayout to GONE when the animation ends, so it stops taking
 * space in the layout. The other callbacks do nothing.
 */
class RestaurantMainView$9
    implements android.animation.Animator.AnimatorListener
{

    RestaurantMainView$9(RestaurantMainView restaurantMainView)
    {
        mainView = restaurantMainView;
    }

    public void onAnimationCancel(Animator animator)
    {
    }

    public void onAnimationEnd(Animator animator)
    {
        mainView.favLayout.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animator animator)
    {
    }

    public void onAnimationStart(Animator animator)
    {
    }

    final RestaurantMainView mainView;
}
