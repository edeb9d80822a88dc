/*
 * Dagger binding that builds StandingsActivity instances and fills their injected fields. attach
 * looks up the bindings for UserManager, UserService and the members of GarrorixActivity. get
 * constructs the activity and hands it to injectMembers, which sets the two own fields and then
 * lets the superclass binding inject the inherited members. attach must run before get or
 * injectMembers, because the binding fields stay null until it does.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/** Dagger binding that creates and injects {@code StandingsActivity}. */
public final class StandingsActivity$$InjectAdapter extends Binding<StandingsActivity> implements MembersInjector<StandingsActivity>, Provider<StandingsActivity> {
  private Binding<UserManager> userManagerBinding;
  private Binding<UserService> userServiceBinding;
  private Binding<GarrorixActivity> activityBinding;

  public StandingsActivity$$InjectAdapter() {
    // The first key is used to provide the type itself and the second to inject its members. The
    // false flag marks the binding as not a singleton.
    super("com.garrorix.app.ui.profile.StandingsActivity", "members/com.garrorix.app.ui.profile.StandingsActivity", false, StandingsActivity.class);
  }

  /** Used internally to link bindings/providers together at run time. */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", StandingsActivity.class, getClass().getClassLoader());
    userServiceBinding = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", StandingsActivity.class, getClass().getClassLoader());
    // This requests the members-only key of the superclass. The extra flags let it resolve even
    // when GarrorixActivity declares no injectable fields of its own.
    activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", StandingsActivity.class, getClass().getClassLoader(), false, true);
  }

  /** Returns a fully injected instance of StandingsActivity */
  @Override
  public StandingsActivity get() {
    StandingsActivity result = new StandingsActivity();
    injectMembers(result);
    return result;
  }

  /** Injects any {@code @Inject} annotated fields in the given instance */
  @Override
  public void injectMembers(StandingsActivity object) {
    object.userManager = userManagerBinding.get();
    object.userService = userServiceBinding.get();
    // Own fields are set first, then the superclass binding fills the inherited ones on the same
    // object.
    activityBinding.injectMembers(object);
  }
}
