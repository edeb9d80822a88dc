/*
 * Collapses a list row frame by frame: each update copies the animator's current integer into the
 * row's layout height and reapplies the params, so the list lays the row out again. The params
 * object is the same one the end listener $2 resets.
 */
package com.garrorix.app.ui.restaurant;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class BaseRestaurantFeedListFragment$1
    implements ValueAnimator.AnimatorUpdateListener {

    final BaseRestaurantFeedListFragment fragment;

    final ViewGroup.LayoutParams layoutParams;

    final View view;

    BaseRestaurantFeedListFragment$1(BaseRestaurantFeedListFragment fragment,
            ViewGroup.LayoutParams params, View view) {
      this.fragment = fragment;
      layoutParams = params;
      this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator)
    {
      // The cast holds because the animator is built with ValueAnimator.ofInt.
      layoutParams.height = ((Integer)animator.getAnimatedValue()).intValue();
      view.setLayoutParams(layoutParams);
    }
}
