/*
 * Wires the five clickable views of AboutActivity to listeners that call its click methods.
 * findRequiredView throws when an id is missing from the layout and names the method in its
 * message, so inject must run after the content view is set. reset is empty because no fields are
 * bound.
 */
package com.garrorix.app.ui.others;

import android.view.View;

import butterknife.ButterKnife;

public class AboutActivity$$ViewInjector implements ButterKnife.Injector<AboutActivity> {
  public void inject(ButterKnife.Finder paramFinder, AboutActivity paramAboutActivity, Object paramObject)
  {
    ((View) paramFinder.findRequiredView(paramObject, 2131558535, "method 'onLogoClick'")).setOnClickListener(new AboutActivity$$ViewInjector$1(paramAboutActivity));
    ((View) paramFinder.findRequiredView(paramObject, 2131558536, "method 'onButton1Click'")).setOnClickListener(new AboutActivity$$ViewInjector$2(paramAboutActivity));
    ((View) paramFinder.findRequiredView(paramObject, 2131558537, "method 'onButton2Click'")).setOnClickListener(new AboutActivity$$ViewInjector$3(paramAboutActivity));
    ((View) paramFinder.findRequiredView(paramObject, 2131558538, "method 'onButton3Click'")).setOnClickListener(new AboutActivity$$ViewInjector$4(paramAboutActivity));
    ((View) paramFinder.findRequiredView(paramObject, 2131558539, "method 'onButton4Click'")).setOnClickListener(new AboutActivity$$ViewInjector$5(paramAboutActivity));
  }
  
  public void reset(AboutActivity paramAboutActivity) {}
}
