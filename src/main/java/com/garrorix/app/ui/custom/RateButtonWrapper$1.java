/*
 * Listener for the cross-fade in setState(false). Both buttons are visible while it runs. At the
 * end the selected button is hidden and its alpha reset to 1, so it is opaque when shown again.
 */
package com.garrorix.app.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RateButtonWrapper$1 extends AnimatorListenerAdapter
{
  final RateButtonWrapper wrapper;

  RateButtonWrapper$1(RateButtonWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    this.wrapper.selectedButton.setVisibility(View.INVISIBLE);
    this.wrapper.unselectedButton.setVisibility(View.VISIBLE);
    this.wrapper.selectedButton.setAlpha(1.0F);
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    this.wrapper.selectedButton.setVisibility(View.VISIBLE);
    this.wrapper.unselectedButton.setVisibility(View.VISIBLE);
  }
}
