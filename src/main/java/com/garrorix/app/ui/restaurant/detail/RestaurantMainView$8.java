package com.garrorix.app.ui.restaurant.detail;

import android.animation.Animator;
import android.widget.LinearLayout;

/**
 * Listener that returns flowLayout to content-based sizing once its height animation finishes.
 */
class RestaurantMainView$8
    implements android.animation.Animator.AnimatorListener
{

    RestaurantMainView$8(RestaurantMainView restaurantMainView)
    {
        mainView = restaurantMainView;
    }

    public void onAnimationCancel(Animator animator)
    {
    }

    public void onAnimationEnd(Animator animator)
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mainView.flowLayout.getLayoutParams();
        // Without this reset, the layout would keep the last pixel height
        // written by the per-frame updates and would not resize when its content changes later.
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mainView.flowLayout.setLayoutParams(layoutParams);
    }

    public void onAnimationRepeat(Animator animator)
    {
    }

    public void onAnimationStart(Animator animator)
    {
    }

    final RestaurantMainView mainView;
}
