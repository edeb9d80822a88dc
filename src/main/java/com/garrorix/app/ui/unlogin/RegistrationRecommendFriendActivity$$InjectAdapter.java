/*
 * Creates and fills RegistrationRecommendFriendActivity for a Dagger 1 object graph. The linker
 * calls attach first to look up bindings for the user service, the location manager and the
 * members of GarrorixActivity. Because get and injectMembers read those bindings, calling either
 * one before attach fails. get creates the activity and sends it through injectMembers, which sets
 * this class's two fields and then passes the object on for the parent's member injection.
 */
package com.garrorix.app.ui.unlogin;

import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding} for
 * {@link com.garrorix.app.ui.unlogin.RegistrationRecommendFriendActivity}.
 */
public final class RegistrationRecommendFriendActivity$$InjectAdapter extends Binding<RegistrationRecommendFriendActivity>
    implements MembersInjector<RegistrationRecommendFriendActivity>, Provider<RegistrationRecommendFriendActivity> {
  private Binding<UserService> userServiceBinding;
  private Binding<GarrorixLocationManager> locationManagerBinding;
  private Binding<GarrorixActivity> activityBinding;

  public RegistrationRecommendFriendActivity$$InjectAdapter() {
    // Registers under both the type key and the members key; false marks the binding as not a
    // singleton, so each get builds a new activity.
    super("com.garrorix.app.ui.unlogin.RegistrationRecommendFriendActivity", "members/com.garrorix.app.ui.unlogin.RegistrationRecommendFriendActivity", false, RegistrationRecommendFriendActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    userServiceBinding = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", RegistrationRecommendFriendActivity.class, getClass().getClassLoader());
    locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", RegistrationRecommendFriendActivity.class, getClass().getClassLoader());
    // The members key injects only the @Inject fields of the parent class; the trailing flags let
    // that class have no injectable members and mark the request as coming from a library.
    activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", RegistrationRecommendFriendActivity.class, getClass().getClassLoader(),
        false, true);
  }

  @Override
  public RegistrationRecommendFriendActivity get() {
    RegistrationRecommendFriendActivity result = new RegistrationRecommendFriendActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegistrationRecommendFriendActivity object) {
    object.userService = userServiceBinding.get();
    object.locationManager = locationManagerBinding.get();
    // Parent members are injected after this class's own fields, on the same object.
    activityBinding.injectMembers(object);
  }

}
