/*
 * Dagger adapter that fills the three injected fields of LBSController. attach looks up the
 * location manager, feed service and bus bindings by their type keys through the Linker.
 * injectMembers then copies each binding's current value into the controller, so attach has to run
 * before injectMembers.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.FeedService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class LBSController$$InjectAdapter extends Binding<LBSController>implements MembersInjector<LBSController> {
  private Binding<GarrorixLocationManager> locationManager;
  private Binding<FeedService> feedService;
  private Binding<Bus> bus;

  public LBSController$$InjectAdapter() {
    // There is no provide key, only the members key, and the binding is not a singleton, so it can
    // only inject fields into an existing controller.
    super(null, "members/com.garrorix.app.ui.timeline.controller.lbs.LBSController", false, LBSController.class);
  }

  @Override
  public void attach(Linker linker) {
    locationManager = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", LBSController.class, getClass().getClassLoader());
    feedService = (Binding<FeedService>) linker.requestBinding("com.garrorix.app.data.api.service.FeedService", LBSController.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LBSController.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(LBSController object) {
    // Each get() gives the value bound for that key, and the values are written straight into the
    // controller's package-private fields.
    object.locationManager = locationManager.get();
    object.feedService = feedService.get();
    object.bus = bus.get();
  }
}
