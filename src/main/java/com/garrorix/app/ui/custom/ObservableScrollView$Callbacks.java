/*
 * Receives the horizontal and vertical scroll distance since the previous change.
 */
package com.garrorix.app.ui.custom;

public interface ObservableScrollView$Callbacks
{
  public abstract void onScrollChanged(int deltaX, int deltaY);
}
