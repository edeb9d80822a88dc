/*
 * Supplies Dagger with UserActivityFragment instances and fills their injected fields. attach
 * looks up bindings for the service, the location manager and the base fragment's members, and get
 * builds a fragment and injects it. injectMembers sets both fields and then hands the fragment to
 * the base fragment's injector so that inherited fields are filled too. attach must run first,
 * since the other methods read the bindings it stores.
 */
package com.garrorix.app.ui.personaltailor;

import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class UserActivityFragment$$InjectAdapter extends Binding<UserActivityFragment>
    implements Provider<UserActivityFragment>, MembersInjector<UserActivityFragment>
{
  private Binding<UserActivityService> userActivityService;
  private Binding<GarrorixLocationManager> locationManager;
  private Binding<GarrorixFragment> supertype;

  public UserActivityFragment$$InjectAdapter()
  {
    super("com.garrorix.app.ui.personaltailor.UserActivityFragment", "members/com.garrorix.app.ui.personaltailor.UserActivityFragment", false, UserActivityFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    this.userActivityService = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", UserActivityFragment.class, getClass().getClassLoader());
    this.locationManager = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", UserActivityFragment.class, getClass().getClassLoader());
    // The trailing flags request the supertype binding without requiring it to have injectable
    // members, and mark it as a library binding.
    this.supertype = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", UserActivityFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public UserActivityFragment get() {
    UserActivityFragment fragment = new UserActivityFragment();
    injectMembers(fragment);
    return fragment;
  }

  @Override
  public void injectMembers(UserActivityFragment fragment) {
    fragment.userActivityService = ((UserActivityService)this.userActivityService.get());
    fragment.locationManager = ((GarrorixLocationManager)this.locationManager.get());
    this.supertype.injectMembers(fragment);
  }
}
