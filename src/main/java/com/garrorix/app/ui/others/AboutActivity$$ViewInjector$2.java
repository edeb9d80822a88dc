/*
 * Forwards each click that the DebouncingOnClickListener base lets through to onButton1Click of
 * the given AboutActivity, the first step of the bit-pattern sequence.
 */
package com.garrorix.app.ui.others;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutActivity$$ViewInjector$2
  extends DebouncingOnClickListener
{
  final AboutActivity activity;
  
  AboutActivity$$ViewInjector$2(AboutActivity paramAboutActivity)
  {
    this.activity = paramAboutActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onButton1Click(paramView);
  }
}
