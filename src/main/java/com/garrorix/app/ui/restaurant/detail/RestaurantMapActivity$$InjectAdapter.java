/*
 * Dagger binding that fills RestaurantMapActivity's injected field and then the members of its
 * GarrorixActivity superclass. attach must run before injectMembers, since it resolves both
 * bindings through the Linker. get and newInstance each build a fresh, fully injected activity.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class RestaurantMapActivity$$InjectAdapter extends Binding
    implements MembersInjector, Provider
{

    public RestaurantMapActivity$$InjectAdapter()
    {
        // Registers the provide key and members key for the class. False is passed in the
        // singleton position, so no instance is cached and every get builds a new one.
        super("com.garrorix.app.ui.restaurant.detail.RestaurantMapActivity", "members/com.garrorix.app.ui.restaurant.detail.RestaurantMapActivity", false, RestaurantMapActivity.class);
    }

    public void attach(Linker linker)
    {
        // The second request uses the members key of GarrorixActivity, so it injects only the
        // superclass's fields rather than providing an instance.
        locationManagerBinding = (Binding<GarrorixLocationManager>)linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", RestaurantMapActivity.class, getClass().getClassLoader());
        activityBinding = (Binding<GarrorixActivity>)linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", RestaurantMapActivity.class, getClass().getClassLoader(), false, true);
    }

    public void injectMembers(Object obj)
    {
        injectMembers((RestaurantMapActivity)obj);
    }

    public void injectMembers(RestaurantMapActivity restaurantmapactivity)
    {
        // Sets this class's own field first, then injects the superclass's members through
        // activityBinding.
        restaurantmapactivity.locationManager = locationManagerBinding.get();
        activityBinding.injectMembers(restaurantmapactivity);
    }

    public RestaurantMapActivity newInstance()
    {
        RestaurantMapActivity restaurantmapactivity = new RestaurantMapActivity();
        injectMembers(restaurantmapactivity);
        return restaurantmapactivity;
    }

    public Object get()
    {
        return newInstance();
    }

    private Binding<GarrorixLocationManager> locationManagerBinding;
    private Binding<GarrorixActivity> activityBinding;
}
