/*
 * Dagger binding for the restaurant-creation activity. attach resolves bindings for
 * RestaurantService, GarrorixLocationManager and the members of GarrorixActivity through the
 * linker, and must run before anything else. injectMembers then fills the two injected fields and
 * delegates to the superclass binding for the inherited ones. get builds a new activity and
 * injects it the same way.
 */
package com.garrorix.app.ui.restaurant.create;

import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class CreateRrestaurantActivity$$InjectAdapter
    extends Binding<CreateRrestaurantActivity> implements MembersInjector<CreateRrestaurantActivity>, Provider<CreateRrestaurantActivity> {
  private Binding<RestaurantService> restaurantServiceBinding;
  private Binding<GarrorixLocationManager> locationManagerBinding;
  private Binding<GarrorixActivity> activityBinding;

  public CreateRrestaurantActivity$$InjectAdapter() {
    // The first key names the provided type and the second its members-injection key. false marks
    // the binding as not a singleton.
    super("com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity", "members/com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity", false, com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    restaurantServiceBinding = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity.class, getClass().getClassLoader());
    locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity.class, getClass().getClassLoader());
    // Requested under the "members/" key, so only inherited field injection is performed, not
    // construction.
    activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(CreateRrestaurantActivity object) {
    // The subclass's own fields are set first, then the superclass fields through activityBinding.
    object.restaurantService = restaurantServiceBinding.get();
    object.locationManager = locationManagerBinding.get();
    activityBinding.injectMembers(object);
  }

  @Override
  public CreateRrestaurantActivity get() {
    CreateRrestaurantActivity result = new CreateRrestaurantActivity();
    injectMembers(result);
    return result;
  }

}
