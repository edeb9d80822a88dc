/*
 * Dagger binding that creates FindFriendFragment and fills its injected fields. attach looks up,
 * by string key, the bindings for the user manager, the user service, the location manager and the
 * members of GarrorixFragment. get builds a new fragment with the no-argument constructor and
 * passes it to injectMembers. injectMembers sets the three fields and then hands the object to the
 * superclass members binding. attach must run first, because until then every binding field is
 * null.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FindFriendFragment$$InjectAdapter extends Binding<FindFriendFragment>
    implements MembersInjector<FindFriendFragment>, Provider<FindFriendFragment> {
  private Binding<UserManager> userManagerBinding;
  private Binding<UserService> userServiceBinding;
  private Binding<GarrorixLocationManager> locationManagerBinding;
  private Binding<GarrorixFragment> fragmentBinding;

  public FindFriendFragment$$InjectAdapter() {
    // The first key lets the type be provided, the second lets members be injected into an
    // existing instance, and false marks it as not a singleton.
    super("com.garrorix.app.ui.profile.FindFriendFragment", "members/com.garrorix.app.ui.profile.FindFriendFragment", false, FindFriendFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", FindFriendFragment.class, getClass().getClassLoader());
    userServiceBinding = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", FindFriendFragment.class, getClass().getClassLoader());
    locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", FindFriendFragment.class, getClass().getClassLoader());
    // Requests a members-only binding, so the fields declared in GarrorixFragment can be injected
    // into this subclass instance.
    fragmentBinding = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", FindFriendFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public FindFriendFragment get() {
    FindFriendFragment result = new FindFriendFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FindFriendFragment object) {
    object.userManager = userManagerBinding.get();
    object.userService = userServiceBinding.get();
    object.locationManager = locationManagerBinding.get();
    // The superclass fields are filled after this class's own three fields.
    fragmentBinding.injectMembers(object);
  }
}
