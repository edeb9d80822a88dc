/*
 * Supplies and fills ExploreRestaurantFragment instances for the dependency injector. attach asks
 * the linker for one binding per injected service and for the superclass's members binding. get
 * builds a fragment and hands it to injectMembers, which copies a value from each service binding
 * into the fragment's fields and then lets the GarrorixFragment binding fill the inherited ones.
 * attach must run before get or injectMembers, since until then every binding field is null.
 */
package com.garrorix.app.ui.explore;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.GarrorixFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Acts as binding, provider and members injector at once, so one object answers both construction
 * and field-injection requests for the fragment.
 */
public final class ExploreRestaurantFragment$$InjectAdapter extends Binding<ExploreRestaurantFragment> implements MembersInjector<ExploreRestaurantFragment>, Provider<ExploreRestaurantFragment> {
    private Binding<MetaDataService> metaDataServiceBinding;
    private Binding<CacheManager> cacheManagerBinding;
    private Binding<UserManager> userManagerBinding;
    private Binding<RestaurantService> restaurantServiceBinding;
    private Binding<GarrorixLocationManager> locationManagerBinding;
    private Binding<GarrorixFragment> fragmentBinding;

    public ExploreRestaurantFragment$$InjectAdapter() {
        // Registers under both the plain class key and the members/ key; false marks the binding
        // as not a singleton, so each get returns a new fragment.
        super("com.garrorix.app.ui.explore.ExploreRestaurantFragment", "members/com.garrorix.app.ui.explore.ExploreRestaurantFragment", false, com.garrorix.app.ui.explore.ExploreRestaurantFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        metaDataServiceBinding = (Binding<MetaDataService>) linker.requestBinding("com.garrorix.app.data.api.service.MetaDataService", com.garrorix.app.ui.explore.ExploreRestaurantFragment.class, getClass().getClassLoader());
        cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", com.garrorix.app.ui.explore.ExploreRestaurantFragment.class, getClass().getClassLoader());
        userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", com.garrorix.app.ui.explore.ExploreRestaurantFragment.class, getClass().getClassLoader());
        restaurantServiceBinding = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", com.garrorix.app.ui.explore.ExploreRestaurantFragment.class, getClass().getClassLoader());
        locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", com.garrorix.app.ui.explore.ExploreRestaurantFragment.class, getClass().getClassLoader());
        // The members/ prefix asks for the superclass's field-injection binding rather than a
        // provider of GarrorixFragment instances.
        fragmentBinding = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", com.garrorix.app.ui.explore.ExploreRestaurantFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public com.garrorix.app.ui.explore.ExploreRestaurantFragment get() {
        com.garrorix.app.ui.explore.ExploreRestaurantFragment result = new com.garrorix.app.ui.explore.ExploreRestaurantFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(com.garrorix.app.ui.explore.ExploreRestaurantFragment object) {
        object.metaDataService = metaDataServiceBinding.get();
        object.cacheManager = cacheManagerBinding.get();
        object.userManager = userManagerBinding.get();
        object.restaurantService = restaurantServiceBinding.get();
        object.locationManager = locationManagerBinding.get();
        // Runs after the fragment's own fields are set, so the inherited fields are filled last.
        fragmentBinding.injectMembers(object);
    }
}
