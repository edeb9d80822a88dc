/*
 * Tells LoadMoreListView whether touches at a list position may reach SwipeHelper.
 */
package com.garrorix.app.ui.custom;

public abstract interface LoadMoreListView$itemEnableSwipeLinstener
{
  public abstract boolean isSwipeEnabled(int position);
}
