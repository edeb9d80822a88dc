/*
 * Binds RestaurantFeedListActivity into the dependency graph, both constructing it and injecting
 * an existing instance. attach resolves the UserManager binding and the GarrorixActivity members
 * binding. injectMembers sets userManager and then lets the parent's injector fill inherited
 * fields. The activity calls inject on itself in onCreate, which takes the injectMembers path,
 * while get builds a fresh instance and injects that.
 */
package com.garrorix.app.ui.restaurant;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding representing an injector for
 * {@link RestaurantFeedListActivity}.
 *
 */
public final class RestaurantFeedListActivity$$InjectAdapter extends Binding<RestaurantFeedListActivity> implements Provider<RestaurantFeedListActivity>, MembersInjector<RestaurantFeedListActivity> {
    private Binding<UserManager> userManager;
    private Binding<GarrorixActivity> supertype;

    public RestaurantFeedListActivity$$InjectAdapter() {
        // Unlike the fragment's binding this one has a provide key, so the graph can supply new
        // instances through get.
        super("com.garrorix.app.ui.restaurant.RestaurantFeedListActivity", "members/com.garrorix.app.ui.restaurant.RestaurantFeedListActivity", false, RestaurantFeedListActivity.class);
    }

    /**
     * Requests the bindings this injector depends on.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", RestaurantFeedListActivity.class, getClass().getClassLoader());
        supertype = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", RestaurantFeedListActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Injects the {@code @Inject} fields of the given activity.
     */
    @Override
    public void injectMembers(RestaurantFeedListActivity object) {
        object.userManager = userManager.get();
        // Parent fields are injected after this class's own field.
        supertype.injectMembers(object);
    }

    @Override
    public RestaurantFeedListActivity get() {
        RestaurantFeedListActivity result = new RestaurantFeedListActivity();
        injectMembers(result);
        return result;
    }

}
