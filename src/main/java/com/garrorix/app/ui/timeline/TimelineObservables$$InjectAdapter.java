/*
 * Lets a Dagger object graph build TimelineObservables through its constructor. The linker calls
 * attach first, which resolves one binding each for FeedService, CacheManager and UserManager. get
 * then takes an instance from each binding and passes them to the constructor, so get before
 * attach would fail on null fields. This adapter fills no fields after construction.
 */
package com.garrorix.app.ui.timeline;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.cache.CacheManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A {@code Binding} for {@code TimelineObservables}.
 */
public final class TimelineObservables$$InjectAdapter extends Binding<TimelineObservables> implements Provider<TimelineObservables> {
  private Binding<FeedService> feedServiceBinding;
  private Binding<CacheManager> cacheManagerBinding;
  private Binding<UserManager> userManagerBinding;

  public TimelineObservables$$InjectAdapter() {
    // The two keys are the provide key and the members key for TimelineObservables; false means
    // the binding is not singleton-scoped.
    super("com.garrorix.app.ui.timeline.TimelineObservables", "members/com.garrorix.app.ui.timeline.TimelineObservables", false, com.garrorix.app.ui.timeline.TimelineObservables.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    feedServiceBinding = (Binding<FeedService>) linker.requestBinding("com.garrorix.app.data.api.service.FeedService", com.garrorix.app.ui.timeline.TimelineObservables.class, getClass().getClassLoader());
    cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", com.garrorix.app.ui.timeline.TimelineObservables.class, getClass().getClassLoader());
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", com.garrorix.app.ui.timeline.TimelineObservables.class, getClass().getClassLoader());
  }

  @Override
  public TimelineObservables get() {
    // Arguments follow the constructor's parameter order: feed service, cache manager, user
    // manager.
    TimelineObservables result = new TimelineObservables(feedServiceBinding.get(), cacheManagerBinding.get(), userManagerBinding.get());
    return result;
  }

}
