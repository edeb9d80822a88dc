/*
 * Forwards each click that the DebouncingOnClickListener base lets through to onButton3Click of
 * the given AboutActivity, which inverts every bit of buttonState.
 */
package com.garrorix.app.ui.others;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutActivity$$ViewInjector$4
  extends DebouncingOnClickListener
{
  final AboutActivity activity;
  
  AboutActivity$$ViewInjector$4(AboutActivity paramAboutActivity)
  {
    this.activity = paramAboutActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onButton3Click(paramView);
  }
}
