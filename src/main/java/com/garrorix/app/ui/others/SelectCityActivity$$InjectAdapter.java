/*
 * Wires SelectCityActivity into Dagger's object graph. The constructor registers a provider key
 * and a members key. attach asks the Linker for the three services the activity needs and for the
 * members binding of GarrorixActivity. injectMembers then copies the resolved values into the
 * activity's fields and hands the object to the superclass binding. attach must run before get,
 * newInstance or injectMembers, because those methods read the bindings it stores.
 */
package com.garrorix.app.ui.others;

import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.GarrorixService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class SelectCityActivity$$InjectAdapter extends Binding<SelectCityActivity>  implements MembersInjector<SelectCityActivity>, Provider<SelectCityActivity>{
    private Binding<GarrorixService> serviceBinding;
    private Binding<CacheManager> cacheManagerBinding;
    private Binding<GarrorixLocationManager> locationManagerBinding;
    private Binding<GarrorixActivity> activityBinding;

    @Override
    public SelectCityActivity get() {
        return newInstance();
    }

    public SelectCityActivity$$InjectAdapter() {
        // The plain class name is the key for constructing the activity, and the members/ prefix
        // is the key for field injection only. The false argument means the instance is not cached
        // as a singleton.
        super("com.garrorix.app.ui.others.SelectCityActivity", "members/com.garrorix.app.ui.others.SelectCityActivity", false, SelectCityActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        serviceBinding = (Binding<GarrorixService>) linker.requestBinding("com.garrorix.app.data.api.service.GarrorixService", SelectCityActivity.class, getClass().getClassLoader());
        cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", SelectCityActivity.class, getClass().getClassLoader());
        locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", SelectCityActivity.class, getClass().getClassLoader());
        // Requests the members-only binding of the superclass, so that GarrorixActivity's own
        // injected fields are resolved through the same Linker.
        activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", SelectCityActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Builds the activity with its no-argument constructor and fills every injected field before
     * returning it.
     */
    public SelectCityActivity newInstance() {
        SelectCityActivity result = new SelectCityActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SelectCityActivity object) {
        object.service = serviceBinding.get();
        object.cacheManager = cacheManagerBinding.get();
        object.locationManager = locationManagerBinding.get();
        // Superclass fields are injected last, after this class's three fields are assigned.
        activityBinding.injectMembers(object);
    }
}
