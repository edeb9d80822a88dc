/*
 * Receives the list's scroll state changes and, on every scroll callback, its items-per-second
 * speed truncated to an int.
 */
package com.garrorix.app.ui.custom;

import android.widget.AbsListView;

public abstract interface LoadMoreListView$onScrollStateChangedLinster
{
  public abstract void onScrollStateChanged(AbsListView view, int scrollState);

  public abstract void onScrollSpeedChanged(int speed);
}
