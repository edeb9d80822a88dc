/*
 * Animator update listener that writes each animated integer into the row's layout height and
 * reapplies the params, shrinking the row as a removal collapse runs.
 */
package com.garrorix.app.ui.events;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class LocalManMoreFeedFragment$2 implements ValueAnimator.AnimatorUpdateListener {
   final LocalManMoreFeedFragment fragment;
   final ViewGroup.LayoutParams layoutParams;
   final View view;

   LocalManMoreFeedFragment$2(LocalManMoreFeedFragment fragment, ViewGroup.LayoutParams layoutParams, View view) {
      this.fragment = fragment;
      this.layoutParams = layoutParams;
      this.view = view;
   }

   public void onAnimationUpdate(ValueAnimator animator) {
      // Reapplying the params is what makes the view lay out again at the new height.
      this.layoutParams.height = ((Integer)animator.getAnimatedValue()).intValue();
      this.view.setLayoutParams(this.layoutParams);
   }
}
