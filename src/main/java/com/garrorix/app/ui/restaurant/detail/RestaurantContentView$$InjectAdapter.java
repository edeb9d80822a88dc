/*
 * Dagger binding that fills the userManager field of an existing RestaurantContentView. attach
 * asks the linker for the UserManager binding, and injectMembers, which needs attach to have run
 * first, copies that binding's current value into the target.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.core.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * Injects the members of {@link RestaurantContentView}.
 */
public final class RestaurantContentView$$InjectAdapter extends Binding<RestaurantContentView> implements MembersInjector<RestaurantContentView> {
    private Binding<UserManager> userManager;

    public RestaurantContentView$$InjectAdapter() {
        // No provide key is passed (null), only a members key, so this binding can fill fields of
        // an existing view but cannot create one.
        super(null, "members/com.garrorix.app.ui.restaurant.detail.RestaurantContentView", false, RestaurantContentView.class);
    }

    @Override
    public void attach(Linker linker) {
        userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", RestaurantContentView.class, getClass().getClassLoader());
    }

    @Override
    public void injectMembers(RestaurantContentView object) {
        object.userManager = userManager.get();
    }
}
