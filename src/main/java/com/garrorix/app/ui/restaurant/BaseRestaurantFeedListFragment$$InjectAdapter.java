/*
 * Fills the fragment's @Inject field from the dependency graph. attach looks up the
 * RestaurantService binding and the members binding of PagedListFragment; injectMembers then sets
 * the field and passes the same object on to the parent's injector. attach must run first, since
 * both bindings are null until then.
 */
package com.garrorix.app.ui.restaurant;

import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.ui.base.PagedListFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A binding representing a members injector for
 * {@link BaseRestaurantFeedListFragment}.
 *
 */
public final class BaseRestaurantFeedListFragment$$InjectAdapter extends Binding<BaseRestaurantFeedListFragment> implements MembersInjector<BaseRestaurantFeedListFragment> {
    private Binding<RestaurantService> restaurantService;
    private Binding<PagedListFragment> supertype;

    public BaseRestaurantFeedListFragment$$InjectAdapter() {
        // A null provide key means this binding only injects members and never constructs the
        // fragment.
        super(null, "members/com.garrorix.app.ui.restaurant.BaseRestaurantFeedListFragment", false, BaseRestaurantFeedListFragment.class);
    }

    /**
     * Requests the bindings this injector depends on.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        restaurantService = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", BaseRestaurantFeedListFragment.class, getClass().getClassLoader());
        supertype = (Binding<PagedListFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.PagedListFragment", BaseRestaurantFeedListFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Injects the linked dependencies into the given fragment.
     */
    @Override
    public void injectMembers(BaseRestaurantFeedListFragment object) {
        object.restaurantService = restaurantService.get();
        // Fields inherited from PagedListFragment are filled after this class's own field.
        supertype.injectMembers(object);
    }

}
