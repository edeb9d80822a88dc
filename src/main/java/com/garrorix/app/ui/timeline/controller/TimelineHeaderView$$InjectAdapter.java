/*
 * Dagger binding for TimelineHeaderView's members. attach asks the Linker for bindings of Bus,
 * UserManager, GarrorixLocationManager and RestaurantService, keyed by class name. injectMembers
 * then copies an instance from each binding into the view's package-private fields. attach must
 * have run before injectMembers, or the binding fields are still null.
 */
package com.garrorix.app.ui.timeline.controller;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.RestaurantService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class TimelineHeaderView$$InjectAdapter extends Binding<TimelineHeaderView> implements MembersInjector<TimelineHeaderView> {
    private Binding<Bus> bus;
    private Binding<UserManager> userManager;
    private Binding<GarrorixLocationManager> locationManager;
    private Binding<RestaurantService> restaurantService;

    public TimelineHeaderView$$InjectAdapter() {
        // The key is null and only a members key is given, so this binding injects fields into an
        // existing view and does not construct one; false marks it non-singleton.
        super(null, "members/com.garrorix.app.ui.timeline.controller.TimelineHeaderView", false, TimelineHeaderView.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each request names TimelineHeaderView as the requiring class, and its class loader is
        // used to resolve the key.
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TimelineHeaderView.class, getClass().getClassLoader());
        userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", TimelineHeaderView.class, getClass().getClassLoader());
        locationManager = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", TimelineHeaderView.class, getClass().getClassLoader());
        restaurantService = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", TimelineHeaderView.class, getClass().getClassLoader());
    }

    @Override
    public void injectMembers(TimelineHeaderView object) {
        // Each get() asks the linked binding for the instance assigned to the field.
        object.bus = bus.get();
        object.userManager = userManager.get();
        object.locationManager = locationManager.get();
        object.restaurantService = restaurantService.get();
    }
}
