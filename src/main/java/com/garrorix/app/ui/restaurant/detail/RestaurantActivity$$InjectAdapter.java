/*
 * Injects RestaurantActivity's @Inject fields through Dagger. attach resolves one binding per
 * field type by key through the linker. injectMembers copies each resolved instance into the
 * activity's package-private fields and then hands over to the GarrorixActivity members binding.
 * get builds a new activity and injects it.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.utils.FavCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * The two keys are the class name for providing and the "members/" form for field injection. The
 * false argument marks the binding as not a singleton.
 */
public final class RestaurantActivity$$InjectAdapter extends Binding<RestaurantActivity>
        implements MembersInjector<RestaurantActivity>, Provider<RestaurantActivity> {
    private Binding<UserManager> userManagerBinding;
    private Binding<RestaurantService> restaurantServiceBinding;
    private Binding<FavoritesService> favoritesServiceBinding;
    private Binding<GarrorixLocationManager> locationManagerBinding;
    private Binding<CacheManager> cacheManagerBinding;
    private Binding<FavCache> favCacheBinding;
    private Binding<GarrorixActivity> activityBinding;

    public RestaurantActivity$$InjectAdapter() {
        super("com.garrorix.app.ui.restaurant.detail.RestaurantActivity", "members/com.garrorix.app.ui.restaurant.detail.RestaurantActivity", false, RestaurantActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", RestaurantActivity.class, getClass().getClassLoader());
        restaurantServiceBinding = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", RestaurantActivity.class, getClass().getClassLoader());
        favoritesServiceBinding = (Binding<FavoritesService>) linker.requestBinding("com.garrorix.app.data.api.service.FavoritesService", RestaurantActivity.class, getClass().getClassLoader());
        locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", RestaurantActivity.class, getClass().getClassLoader());
        cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", RestaurantActivity.class, getClass().getClassLoader());
        favCacheBinding = (Binding<FavCache>) linker.requestBinding("com.garrorix.app.utils.FavCache", RestaurantActivity.class, getClass().getClassLoader());
        // The superclass binding is requested by its members key, so GarrorixActivity's own
        // injected fields are handled by its own binding.
        activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", RestaurantActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(RestaurantActivity object) {
        // All bindings must have been resolved by attach before this runs, or each get call here
        // would fail with a null binding.
        object.userManager = userManagerBinding.get();
        object.restaurantService = restaurantServiceBinding.get();
        object.favoritesService = favoritesServiceBinding.get();
        object.locationManager = locationManagerBinding.get();
        object.cacheManager = cacheManagerBinding.get();
        object.favCache = favCacheBinding.get();
        // Subclass fields are filled first, and then the superclass binding injects the inherited
        // members on the same object.
        activityBinding.injectMembers(object);
    }

    @Override
    public RestaurantActivity get() {
        // Builds a new activity by its no-argument constructor and injects it at once.
        RestaurantActivity result = new RestaurantActivity();
        injectMembers(result);
        return result;
    }
}
