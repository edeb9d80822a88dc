/*
 * Forwards each click that the DebouncingOnClickListener base lets through to onButton4Click of
 * the given AboutActivity, which shows build info when the pattern matches.
 */
package com.garrorix.app.ui.others;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutActivity$$ViewInjector$5
  extends DebouncingOnClickListener
{
  final AboutActivity activity;
  
  AboutActivity$$ViewInjector$5(AboutActivity paramAboutActivity)
  {
    this.activity = paramAboutActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onButton4Click(paramView);
  }
}
