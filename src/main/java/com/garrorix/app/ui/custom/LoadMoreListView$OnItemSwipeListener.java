/*
 * Receives the item view that SwipeHelper reported as swiped in LoadMoreListView.
 */
package com.garrorix.app.ui.custom;

import android.view.View;

public abstract interface LoadMoreListView$OnItemSwipeListener
{
  public abstract void onItemSwiped(View view);
}
