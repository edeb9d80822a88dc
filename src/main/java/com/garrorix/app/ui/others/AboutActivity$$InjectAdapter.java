/*
 * Dagger binding that builds AboutActivity instances and fills their injected fields. attach must
 * run first: it resolves the SharedPreferences binding and the GarrorixActivity members binding.
 * injectMembers then uses both, setting preferences and letting the supertype binding inject the
 * inherited fields.
 */
package com.garrorix.app.ui.others;

import android.content.SharedPreferences;

import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AboutActivity$$InjectAdapter
  extends Binding<AboutActivity>
  implements Provider<AboutActivity>, MembersInjector<AboutActivity>
{
  private Binding<SharedPreferences> preferences;
  private Binding<GarrorixActivity> supertype;
  
  public AboutActivity$$InjectAdapter()
  {
    // Registers both a provide key and a members key and is not a singleton, so every call to
    // get() builds a new activity.
    super("com.garrorix.app.ui.others.AboutActivity", "members/com.garrorix.app.ui.others.AboutActivity", false, AboutActivity.class);
  }
  
  @Override
  public void attach(Linker paramLinker)
  {
    this.preferences = (Binding<SharedPreferences>)paramLinker.requestBinding("android.content.SharedPreferences", AboutActivity.class, getClass().getClassLoader());
    this.supertype = (Binding<GarrorixActivity>)paramLinker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", AboutActivity.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public AboutActivity get()
  {
    AboutActivity localAboutActivity = new AboutActivity();
    injectMembers(localAboutActivity);
    return localAboutActivity;
  }
  
  @Override
  public void injectMembers(AboutActivity paramAboutActivity)
  {
    paramAboutActivity.preferences = this.preferences.get();
    this.supertype.injectMembers(paramAboutActivity);
  }
}
