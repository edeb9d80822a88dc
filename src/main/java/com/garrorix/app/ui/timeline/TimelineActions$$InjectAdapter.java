/*
 * Supplies the injected favorites service, favorites cache and cache manager of TimelineActions
 * through Dagger's linker. attach resolves the three bindings by class-name key, and injectMembers
 * reads each binding's value into the matching field, so attach must run first.
 */
package com.garrorix.app.ui.timeline;

import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.utils.FavCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A binding to inject fields into a given class.
 */
public final class TimelineActions$$InjectAdapter extends Binding<TimelineActions> implements MembersInjector<TimelineActions> {
  private Binding<FavoritesService> favoritesServiceBinding;
  private Binding<FavCache> favCacheBinding;
  private Binding<CacheManager> cacheManagerBinding;

  public TimelineActions$$InjectAdapter() {
    // Registered under a members key only and not as a singleton, so it fills the fields of a
    // TimelineActions built elsewhere, whose constructor requests injection.
    super(null, "members/com.garrorix.app.ui.timeline.TimelineActions", false, TimelineActions.class);
  }

  @Override
  public void attach(Linker linker) {
    favoritesServiceBinding = (Binding<FavoritesService>) linker.requestBinding("com.garrorix.app.data.api.service.FavoritesService", TimelineActions.class, getClass().getClassLoader());
    favCacheBinding = (Binding<FavCache>) linker.requestBinding("com.garrorix.app.utils.FavCache", TimelineActions.class, getClass().getClassLoader());
    cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", TimelineActions.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(TimelineActions object) {
    object.favoritesService = favoritesServiceBinding.get();
    object.favCache = favCacheBinding.get();
    object.cacheManager = cacheManagerBinding.get();
  }
}
