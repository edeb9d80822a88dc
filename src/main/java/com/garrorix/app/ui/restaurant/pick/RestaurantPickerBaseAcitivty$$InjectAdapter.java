/*
 * Fills a RestaurantPickerBaseAcitivty with its injected dependencies for Dagger's object graph.
 * attach must run before injectMembers: it asks the Linker for one binding per injected field,
 * keyed by the type's fully qualified name, and a members binding for GarrorixActivity.
 * injectMembers then copies each binding's value into the activity's package-visible fields and
 * last passes the same object up to the GarrorixActivity binding, so the superclass's fields get
 * filled as well.
 */
package com.garrorix.app.ui.restaurant.pick;

import com.garrorix.app.core.location.LocationEnableHelper;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * Injection Adapter for {@link com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty}.
 */
public final class RestaurantPickerBaseAcitivty$$InjectAdapter extends Binding<com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty> implements MembersInjector<com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty> {
    private Binding<GarrorixLocationManager> locationManager;
    private Binding<LocationEnableHelper> locationEnableHelper;
    private Binding<RestaurantService> restaurantService;
    private Binding<CacheManager> cacheManager;
    private Binding<MetaDataService> metaDataService;
    private Binding<GarrorixActivity> supertype;

    public RestaurantPickerBaseAcitivty$$InjectAdapter() {
        // The null provide key means this binding only injects into an existing activity and never
        // creates one; the key starting with "members/" names that members-only role, and false
        // marks it as not a singleton.
        super(null, "members/com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty", false, com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each request names the activity class as the requester, so a missing binding is reported
        // against it.
        locationManager = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty.class, getClass().getClassLoader());
        locationEnableHelper = (Binding<LocationEnableHelper>) linker.requestBinding("com.garrorix.app.core.location.LocationEnableHelper", com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty.class, getClass().getClassLoader());
        restaurantService = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty.class, getClass().getClassLoader());
        cacheManager = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty.class, getClass().getClassLoader());
        metaDataService = (Binding<MetaDataService>) linker.requestBinding("com.garrorix.app.data.api.service.MetaDataService", com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty.class, getClass().getClassLoader());
        // The supertype is requested by its members key; the trailing false and true flags let
        // GarrorixActivity have no injections of its own and let this binding go unused without
        // error.
        supertype = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(com.garrorix.app.ui.restaurant.pick.RestaurantPickerBaseAcitivty object) {
        // Each get() reads from a binding set in attach; before attach the fields are null and
        // this call fails.
        object.locationManager = locationManager.get();
        object.locationEnableHelper = locationEnableHelper.get();
        object.restaurantService = restaurantService.get();
        object.cacheManager = cacheManager.get();
        object.metaDataService = metaDataService.get();
        // The superclass binding runs after this class's own fields are set.
        supertype.injectMembers(object);
    }

}
