/*
 * Dagger binding that builds FriendCollectEateryListSortFragment and fills its @Inject fields.
 * attach must run first: it asks the Linker for a binding of each field type by its class-name
 * key, plus a members-only binding of PtrItemListFragment for the superclass's own injections. get
 * then creates a fresh fragment on each call, as the NOT_SINGLETON flag marks. injectMembers
 * copies one instance from each binding into the matching package-visible field before delegating
 * to the superclass binding.
 */
package com.garrorix.app.ui.collect;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.PtrItemListFragment;
import com.garrorix.app.utils.FavCache;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding helper generated for {@link com.garrorix.app.ui.collect.FriendCollectEateryListSortFragment}.
 */
public final class FriendCollectEateryListSortFragment$$InjectAdapter extends Binding<FriendCollectEateryListSortFragment>
    implements Provider<FriendCollectEateryListSortFragment>, MembersInjector<FriendCollectEateryListSortFragment> {
  private Binding<UserManager> userManager;
  private Binding<RestaurantService> restaurantService;
  private Binding<FavoritesService> favoritesService;
  private Binding<GarrorixLocationManager> locationManager;
  private Binding<FavCache> favCache;
  private Binding<Bus> bus;
  private Binding<CacheManager> cacheManager;
  /**
   * Handles the fields declared on PtrItemListFragment, so this adapter only assigns the seven
   * fields declared on the fragment itself.
   */
  private Binding<PtrItemListFragment> supertype;

  public FriendCollectEateryListSortFragment$$InjectAdapter() {
    // The first key serves get, and the members/ key serves injecting an existing instance; both
    // name this class.
    super("com.garrorix.app.ui.collect.FriendCollectEateryListSortFragment", "members/com.garrorix.app.ui.collect.FriendCollectEateryListSortFragment", NOT_SINGLETON, FriendCollectEateryListSortFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each lookup passes the fragment class as the requester and this class's loader, so the
    // binding can be resolved by name.
    userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", FriendCollectEateryListSortFragment.class, getClass().getClassLoader());
    restaurantService = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", FriendCollectEateryListSortFragment.class, getClass().getClassLoader());
    favoritesService = (Binding<FavoritesService>) linker.requestBinding("com.garrorix.app.data.api.service.FavoritesService", FriendCollectEateryListSortFragment.class, getClass().getClassLoader());
    locationManager = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", FriendCollectEateryListSortFragment.class, getClass().getClassLoader());
    favCache = (Binding<FavCache>) linker.requestBinding("com.garrorix.app.utils.FavCache", FriendCollectEateryListSortFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FriendCollectEateryListSortFragment.class, getClass().getClassLoader());
    cacheManager = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", FriendCollectEateryListSortFragment.class, getClass().getClassLoader());
    supertype = (Binding<PtrItemListFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.PtrItemListFragment", FriendCollectEateryListSortFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public FriendCollectEateryListSortFragment get() {
    FriendCollectEateryListSortFragment result = new FriendCollectEateryListSortFragment();
    // Injection happens right after construction and before the fragment is handed out, so its
    // lifecycle callbacks find the services set.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(FriendCollectEateryListSortFragment object) {
    object.userManager = userManager.get();
    object.restaurantService = restaurantService.get();
    object.favoritesService = favoritesService.get();
    object.locationManager = locationManager.get();
    object.favCache = favCache.get();
    object.bus = bus.get();
    object.cacheManager = cacheManager.get();
    // Runs after the fragment's own fields are set, completing injection for the fields inherited
    // from PtrItemListFragment.
    supertype.injectMembers(object);
  }

}
