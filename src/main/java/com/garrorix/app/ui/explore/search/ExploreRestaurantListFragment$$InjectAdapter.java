/*
 * Dagger binding that builds an ExploreRestaurantListFragment and fills its injected fields. The
 * linker must call attach first, because it resolves one binding per injected field and one for
 * the parent class. get then constructs the fragment and hands it to injectMembers, which reads
 * each field's value from its binding. Because the bindings are set only in attach, calling get or
 * injectMembers before attach would fail on a null binding.
 */
package com.garrorix.app.ui.explore.search;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.location.LocationEnableHelper;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.PtrItemListFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class ExploreRestaurantListFragment$$InjectAdapter extends Binding<ExploreRestaurantListFragment> implements Provider<ExploreRestaurantListFragment>, MembersInjector<ExploreRestaurantListFragment> {
  private Binding<RestaurantService> restaurantServiceBinding;
  private Binding<MetaDataService> metaDataServiceBinding;
  private Binding<UserManager> userManagerBinding;
  private Binding<CacheManager> cacheManagerBinding;
  private Binding<GarrorixLocationManager> locationManagerBinding;
  private Binding<LocationEnableHelper> locationEnableHelperBinding;
  private Binding<PtrItemListFragment> supertypeBinding;

  public ExploreRestaurantListFragment$$InjectAdapter() {
    // The two keys register the fragment both as something that can be provided and for members
    // injection. The false flag marks it as not a singleton, so each get returns a new fragment.
    super("com.garrorix.app.ui.explore.search.ExploreRestaurantListFragment", "members/com.garrorix.app.ui.explore.search.ExploreRestaurantListFragment", false, ExploreRestaurantListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    restaurantServiceBinding = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", ExploreRestaurantListFragment.class, getClass().getClassLoader());
    metaDataServiceBinding = (Binding<MetaDataService>) linker.requestBinding("com.garrorix.app.data.api.service.MetaDataService", ExploreRestaurantListFragment.class, getClass().getClassLoader());
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", ExploreRestaurantListFragment.class, getClass().getClassLoader());
    cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", ExploreRestaurantListFragment.class, getClass().getClassLoader());
    locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", ExploreRestaurantListFragment.class, getClass().getClassLoader());
    locationEnableHelperBinding = (Binding<LocationEnableHelper>) linker.requestBinding("com.garrorix.app.core.location.LocationEnableHelper", ExploreRestaurantListFragment.class, getClass().getClassLoader());
    // Uses the parent's members key rather than a provide key, so only PtrItemListFragment's own
    // injected fields are resolved. The trailing flags allow that parent to have no injections at
    // all.
    supertypeBinding = (Binding<PtrItemListFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.PtrItemListFragment", ExploreRestaurantListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public ExploreRestaurantListFragment get() {
    ExploreRestaurantListFragment result = new ExploreRestaurantListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExploreRestaurantListFragment object) {
    object.restaurantService = restaurantServiceBinding.get();
    object.metaDataService = metaDataServiceBinding.get();
    object.userManager = userManagerBinding.get();
    object.cacheManager = cacheManagerBinding.get();
    object.locationManager = locationManagerBinding.get();
    object.locationEnableHelper = locationEnableHelperBinding.get();
    // Runs after the six fields are set, so that fields declared in PtrItemListFragment are filled
    // as well. Dropping this call would leave the parent's injected members null.
    supertypeBinding.injectMembers(object);
  }

}
