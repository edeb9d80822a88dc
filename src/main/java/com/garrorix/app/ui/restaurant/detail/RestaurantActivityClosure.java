/*
 * Animator listener that keeps RestaurantActivity's animating flag true while an animation runs
 * and, when it ends, clears the flag and sets the status bar color from the activity's
 * statusBarColor.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garrorix.app.utils.Utils;

class RestaurantActivityClosure extends AnimatorListenerAdapter
{

    RestaurantActivityClosure(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        activity.animating = false;
        // The color applied is statusBarColor passed through scaleColor with factor 0.8 and false,
        // and it is set only after the flag is cleared.
        Utils.setStatusBarColor2(activity, Utils.scaleColor(activity.statusBarColor, 0.8F, false));
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        super.onAnimationStart(animator);
        activity.animating = true;
    }

    final RestaurantActivity activity;
}
