/*
 * Dagger binding that both creates and injects LocalManCityListActivity$LocalManCityFragment.
 * attach resolves bindings for the three injected fields and for the members of
 * GarrorixListFragment. injectMembers sets those fields and then lets the superclass binding
 * inject its own members. get builds a fragment with the no-argument constructor and injects it.
 * attach must run before either method, because both read the binding fields it fills.
 */
package com.garrorix.app.ui.events;

import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.data.api.service.GarrorixService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.GarrorixListFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class LocalManCityListActivity$LocalManCityFragment$$InjectAdapter
        extends Binding<LocalManCityListActivity$LocalManCityFragment>
        implements MembersInjector<LocalManCityListActivity$LocalManCityFragment>,
        Provider<LocalManCityListActivity$LocalManCityFragment> {
    private Binding<LocalManManager> localManManagerBinding;
    private Binding<CacheManager> cacheManagerBinding;
    private Binding<GarrorixService> garrorixServiceBinding;
    private Binding<GarrorixListFragment> fragmentBinding;

    public LocalManCityListActivity$LocalManCityFragment$$InjectAdapter() {
        // The first key lets the graph supply new fragments through get; the second is the members
        // key used to inject fragments that already exist.
        super("com.garrorix.app.ui.events.LocalManCityListActivity$LocalManCityFragment",
                "members/com.garrorix.app.ui.events.LocalManCityListActivity$LocalManCityFragment",
                false, LocalManCityListActivity$LocalManCityFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        localManManagerBinding = (Binding<LocalManManager>) linker.requestBinding(
                "com.garrorix.app.core.LocalManManager", LocalManCityListActivity$LocalManCityFragment.class,
                getClass().getClassLoader());
        cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding(
                "com.garrorix.app.data.cache.CacheManager", LocalManCityListActivity$LocalManCityFragment.class,
                getClass().getClassLoader());
        garrorixServiceBinding = (Binding<GarrorixService>) linker.requestBinding(
                "com.garrorix.app.data.api.service.GarrorixService",
                LocalManCityListActivity$LocalManCityFragment.class,
                getClass().getClassLoader());
        // The superclass is requested by its members key, so this binding injects the fields
        // GarrorixListFragment declares rather than supplying an object.
        fragmentBinding = (Binding<GarrorixListFragment>) linker.requestBinding(
                "members/com.garrorix.app.ui.base.GarrorixListFragment",
                LocalManCityListActivity$LocalManCityFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(LocalManCityListActivity$LocalManCityFragment object) {
        object.localManManager = localManManagerBinding.get();
        object.cacheManager = cacheManagerBinding.get();
        object.garrorixService = garrorixServiceBinding.get();
        // Without this call, fields declared in GarrorixListFragment would stay unset; the
        // subclass fields are assigned first.
        fragmentBinding.injectMembers(object);
    }

    @Override
    public LocalManCityListActivity$LocalManCityFragment get() {
        LocalManCityListActivity$LocalManCityFragment result = new LocalManCityListActivity$LocalManCityFragment();
        // get returns a fully injected fragment, so a caller using it as a Provider does not have
        // to call injectMembers again.
        injectMembers(result);
        return result;
    }
}
