/*
 * Receives the wrapper itself when a press animation finishes.
 */
package com.garrorix.app.ui.custom;

import android.view.View;

public abstract interface RateButtonWrapper$OnStateChangeListener
{
  public abstract void onStateChanged(View view);
}
