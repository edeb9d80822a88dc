package com.garrorix.app.ui.profile;

import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding that constructs instances of com.garrorix.app.ui.profile.SearchPeopleActivity
 * and injects their members and superclass members.
 */
public final class SearchPeopleActivity$$InjectAdapter extends Binding<SearchPeopleActivity>
    implements Provider<SearchPeopleActivity>, MembersInjector<SearchPeopleActivity> {
  private Binding<UserService> userServiceBinding;
  private Binding<CacheManager> cacheManagerBinding;
  private Binding<GarrorixActivity> activityBinding;

  public SearchPeopleActivity$$InjectAdapter() {
    super("com.garrorix.app.ui.profile.SearchPeopleActivity", "members/com.garrorix.app.ui.profile.SearchPeopleActivity", false, SearchPeopleActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userServiceBinding = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", SearchPeopleActivity.class, getClass().getClassLoader());
    cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", SearchPeopleActivity.class, getClass().getClassLoader());
    activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", SearchPeopleActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected instance.
   */
  @Override
  public SearchPeopleActivity get() {
    SearchPeopleActivity result = new SearchPeopleActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields of {@code object} and of its supertype.
   */
  @Override
  public void injectMembers(SearchPeopleActivity object) {
    object.userService = userServiceBinding.get();
    object.cacheManager = cacheManagerBinding.get();
    activityBinding.injectMembers(object);
  }
}
