/*
 * Forwards each click that the DebouncingOnClickListener base lets through to the view's
 * onRefreshLocation, which starts locating again and spins the icon.
 */
package com.garrorix.app.ui.others;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RefreshLocationView$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final RefreshLocationView view;
  
  RefreshLocationView$$ViewInjector$1(RefreshLocationView paramRefreshLocationView)
  {
    this.view = paramRefreshLocationView;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.view.onRefreshLocation(paramView);
  }
}
