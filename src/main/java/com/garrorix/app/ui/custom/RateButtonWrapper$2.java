/*
 * Listener on the press animation that tells stateChangeListener once the scale-up ends, so that
 * listener must be non-null by then.
 */
package com.garrorix.app.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RateButtonWrapper$2 extends AnimatorListenerAdapter
{
  final RateButtonWrapper wrapper;

  RateButtonWrapper$2(RateButtonWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    this.wrapper.stateChangeListener.onStateChanged(this.wrapper);
  }
}
