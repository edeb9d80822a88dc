/*
 * Supplies HomeActivity's injected fields through Dagger bindings. attach looks up one binding per
 * field by key and a members binding for GarrorixActivity. injectMembers then copies each
 * binding's value into the matching field and hands the object to the superclass binding. attach
 * must have run before get or injectMembers, or the binding fields are still null.
 */
package com.garrorix.app.ui;

import android.content.SharedPreferences;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.TrackerHelper;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A class representation to inject the instances that supply members annotated
 * with @Inject for the com.garrorix.app.ui.HomeActivity class.
 */
public final class HomeActivity$$InjectAdapter extends Binding<HomeActivity>
implements MembersInjector<HomeActivity>, Provider<HomeActivity> {
  private Binding<GarrorixLocationManager> locationManager;
  private Binding<Bus> bus;
  private Binding<UserManager> userManager;
  private Binding<TrackerHelper> trackerHelper;
  private Binding<SharedPreferences> sharedPreferences;
  private Binding<GarrorixActivity> supertype;

  /**
   * Registers the provide key and the members key for HomeActivity; false marks the binding as not
   * a singleton.
   */
  public HomeActivity$$InjectAdapter() {
    super("com.garrorix.app.ui.HomeActivity", "members/com.garrorix.app.ui.HomeActivity", false, HomeActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    locationManager = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", HomeActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HomeActivity.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", HomeActivity.class, getClass().getClassLoader());
    trackerHelper = (Binding<TrackerHelper>) linker.requestBinding("com.garrorix.app.core.analytics.TrackerHelper", HomeActivity.class, getClass().getClassLoader());
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", HomeActivity.class, getClass().getClassLoader());
    // Requesting the superclass's members binding lets injectMembers fill the fields
    // GarrorixActivity declares as well.
    supertype = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", HomeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public HomeActivity get() {
    // A new instance is built with the no-argument constructor and injected before it is returned.
    HomeActivity result = new HomeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HomeActivity object) {
    object.locationManager = locationManager.get();
    object.bus = bus.get();
    object.userManager = userManager.get();
    object.trackerHelper = trackerHelper.get();
    object.sharedPreferences = sharedPreferences.get();
    // This activity's own fields are set before the superclass members are injected.
    supertype.injectMembers(object);
  }

}
