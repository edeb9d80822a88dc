/*
 * Forwards each click that the DebouncingOnClickListener base lets through to onButton2Click of
 * the given AboutActivity, which masks the buttonState bit pattern further.
 */
package com.garrorix.app.ui.others;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutActivity$$ViewInjector$3
  extends DebouncingOnClickListener
{
  final AboutActivity activity;
  
  AboutActivity$$ViewInjector$3(AboutActivity paramAboutActivity)
  {
    this.activity = paramAboutActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onButton2Click(paramView);
  }
}
