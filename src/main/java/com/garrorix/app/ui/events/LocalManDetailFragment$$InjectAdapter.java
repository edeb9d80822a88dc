/*
 * Dagger 1 binding that creates LocalManDetailFragment and fills its @Inject fields. attach must
 * run first: it looks up the bindings for the three fields by key, plus the members binding of
 * GarrorixFragment. get builds a new fragment and calls injectMembers on it. injectMembers copies
 * each binding's value into the matching field, then hands the object to the superclass binding.
 */
package com.garrorix.app.ui.events;

import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class LocalManDetailFragment$$InjectAdapter extends Binding<LocalManDetailFragment> implements MembersInjector<LocalManDetailFragment>, Provider<LocalManDetailFragment> {
    private Binding<UserActivityService> userActivityService;
    private Binding<MetaDataService> metaDataService;
    private Binding<Picasso> picasso;
    private Binding<GarrorixFragment> supertype;

    public LocalManDetailFragment$$InjectAdapter() {
        // Both the provide key and the members/ key name this class; false marks it as not a
        // singleton, so every get returns a new fragment.
        super("com.garrorix.app.ui.events.LocalManDetailFragment", "members/com.garrorix.app.ui.events.LocalManDetailFragment", false, LocalManDetailFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        userActivityService = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", LocalManDetailFragment.class, getClass().getClassLoader());
        metaDataService = (Binding<MetaDataService>) linker.requestBinding("com.garrorix.app.data.api.service.MetaDataService", LocalManDetailFragment.class, getClass().getClassLoader());
        picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", LocalManDetailFragment.class, getClass().getClassLoader());
        // Requested by its members key, so the superclass binding is only asked to inject into an
        // existing object, never to construct one.
        supertype = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", LocalManDetailFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public LocalManDetailFragment get() {
        LocalManDetailFragment result = new LocalManDetailFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LocalManDetailFragment object) {
        object.userActivityService = userActivityService.get();
        object.metaDataService = metaDataService.get();
        object.picasso = picasso.get();
        // Superclass fields are filled after this class's own three fields.
        supertype.injectMembers(object);
    }
}
