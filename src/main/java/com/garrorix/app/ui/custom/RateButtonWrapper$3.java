/*
 * Listener on the release animation, which keeps the wrapper disabled while it runs. At the end
 * the wrapper is re-enabled and marked selected, both alphas are reset to 1, and only the selected
 * button is left visible, whatever the state was before.
 */
package com.garrorix.app.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RateButtonWrapper$3 extends AnimatorListenerAdapter
{
  final RateButtonWrapper wrapper;

  RateButtonWrapper$3(RateButtonWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    this.wrapper.setEnabled(true);
    this.wrapper.selected = true;
    this.wrapper.selectedButton.setAlpha(1.0F);
    this.wrapper.unselectedButton.setAlpha(1.0F);
    this.wrapper.selectedButton.setVisibility(View.VISIBLE);
    this.wrapper.unselectedButton.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    this.wrapper.setEnabled(false);
  }
}
