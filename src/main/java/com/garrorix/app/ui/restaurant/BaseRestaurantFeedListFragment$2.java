/*
 * Runs when the fade and collapse both end. It removes the feed at the captured position from the
 * adapter, then resets the row view so the list can reuse it for another item.
 */
package com.garrorix.app.ui.restaurant;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

final class BaseRestaurantFeedListFragment$2 extends AnimatorListenerAdapter {

    final BaseRestaurantFeedListFragment fragment;

    final int position;

    final View view;

    final ViewGroup.LayoutParams layoutParams;

    BaseRestaurantFeedListFragment$2(BaseRestaurantFeedListFragment fragment,
            int position, View view, ViewGroup.LayoutParams params) {
      this.fragment = fragment;
      this.position = position;
      this.view = view;
      layoutParams = params;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        fragment.adapter.removeItem(position);
        // The view may be rebound to another feed, so it is returned to full opacity.
        view.setAlpha(1.0F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        // Clearing transient state lets the list recycle this row again.
        ViewCompat.setHasTransientState(view, false);
    }
}
