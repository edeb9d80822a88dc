/*
 * Supplies RegistrationSNSFriendActivity to Dagger's object graph. attach resolves the UserService
 * binding and the members binding of GarrorixActivity. injectMembers sets userService and then
 * lets the supertype binding inject the inherited fields. attach must run before get or
 * injectMembers, because both bindings stay null until then.
 */
package com.garrorix.app.ui.unlogin;

import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class RegistrationSNSFriendActivity$$InjectAdapter extends Binding<RegistrationSNSFriendActivity> implements MembersInjector<RegistrationSNSFriendActivity>, Provider<RegistrationSNSFriendActivity> {
  private Binding<UserService> userService;
  private Binding<GarrorixActivity> supertype;

  public RegistrationSNSFriendActivity$$InjectAdapter() {
    // The first key names the class for provisioning; the second is the members key, used when
    // injecting an instance that already exists.
    super("com.garrorix.app.ui.unlogin.RegistrationSNSFriendActivity", "members/com.garrorix.app.ui.unlogin.RegistrationSNSFriendActivity", false, RegistrationSNSFriendActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", RegistrationSNSFriendActivity.class, getClass().getClassLoader());
    supertype = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", RegistrationSNSFriendActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public RegistrationSNSFriendActivity get() {
    RegistrationSNSFriendActivity result = new RegistrationSNSFriendActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegistrationSNSFriendActivity object) {
    object.userService = userService.get();
    // The subclass field is set first, and then GarrorixActivity's own injected fields are set
    // through the supertype binding.
    supertype.injectMembers(object);
  }

}
