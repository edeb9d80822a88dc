/*
 * Supplies SplashActivity to Dagger's object graph, setting its Picasso field and then, through
 * the supertype binding, the fields GarrorixActivity declares. attach must run first; until then
 * both bindings are null, and get or injectMembers would fail on them.
 */
package com.garrorix.app.ui.unlogin;

import com.garrorix.app.ui.base.GarrorixActivity;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> implements MembersInjector<SplashActivity>, Provider<SplashActivity> {
  private Binding<Picasso> picasso;
  private Binding<GarrorixActivity> supertype;

  public SplashActivity$$InjectAdapter() {
    super("com.garrorix.app.ui.unlogin.SplashActivity", "members/com.garrorix.app.ui.unlogin.SplashActivity", false, SplashActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", SplashActivity.class, getClass().getClassLoader());
    // Requests the members key of GarrorixActivity, because only the inherited fields need
    // injecting here, not construction of a GarrorixActivity.
    supertype = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", SplashActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public SplashActivity get() {
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SplashActivity object) {
    object.picasso = picasso.get();
    supertype.injectMembers(object);
  }

}
