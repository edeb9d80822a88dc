/*
 * Forwards each click that the DebouncingOnClickListener base lets through to onLogoClick of the
 * AboutActivity given at construction, which counts down to developer mode.
 */
package com.garrorix.app.ui.others;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutActivity$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final AboutActivity activity;
  
  AboutActivity$$ViewInjector$1(AboutActivity paramAboutActivity)
  {
    this.activity = paramAboutActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onLogoClick(paramView);
  }
}
