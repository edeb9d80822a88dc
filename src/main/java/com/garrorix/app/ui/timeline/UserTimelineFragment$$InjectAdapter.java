/*
 * Lets Dagger create and field-inject UserTimelineFragment. attach resolves bindings for
 * FeedService, GarrorixLocationManager and the members-only binding of PagedListFragment.
 * injectMembers sets this class's two fields and then lets the superclass binding fill the
 * inherited ones. get builds the fragment with its no-argument constructor and runs the same
 * injection, while a fragment created elsewhere can go through injectMembers alone.
 */
package com.garrorix.app.ui.timeline;

import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.ui.base.PagedListFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A {@code Binding} for {@code com.garrorix.app.ui.timeline.UserTimelineFragment}.
 */
public final class UserTimelineFragment$$InjectAdapter extends Binding<UserTimelineFragment> implements MembersInjector<UserTimelineFragment>, Provider<UserTimelineFragment> {
  private Binding<FeedService> feedServiceBinding;
  private Binding<GarrorixLocationManager> locationManagerBinding;
  private Binding<PagedListFragment> fragmentBinding;

  public UserTimelineFragment$$InjectAdapter() {
    super("com.garrorix.app.ui.timeline.UserTimelineFragment", "members/com.garrorix.app.ui.timeline.UserTimelineFragment", false, com.garrorix.app.ui.timeline.UserTimelineFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    feedServiceBinding = (Binding<FeedService>) linker.requestBinding("com.garrorix.app.data.api.service.FeedService", com.garrorix.app.ui.timeline.UserTimelineFragment.class, getClass().getClassLoader());
    locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", com.garrorix.app.ui.timeline.UserTimelineFragment.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injection only, not for a way to construct
    // PagedListFragment.
    fragmentBinding = (Binding<PagedListFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.PagedListFragment", com.garrorix.app.ui.timeline.UserTimelineFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(UserTimelineFragment object) {
    // Fields are written directly, so they must stay visible to this package.
    object.feedService = feedServiceBinding.get();
    object.locationManager = locationManagerBinding.get();
    fragmentBinding.injectMembers(object);
  }

  @Override
  public UserTimelineFragment get() {
    UserTimelineFragment result = new UserTimelineFragment();
    injectMembers(result);
    return result;
  }

}
