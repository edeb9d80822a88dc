/*
 * Dagger binding that builds ReactiveLocationProvider. attach resolves four dependency bindings
 * from the linker by key. get then calls the constructor with the Application, and injectMembers
 * fills the three lazy source fields. attach must run before get or injectMembers, since both read
 * the bindings it sets.
 */
package com.garrorix.app.core.location;

import android.app.Application;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class ReactiveLocationProvider$$InjectAdapter
        extends Binding<ReactiveLocationProvider>
        implements Provider<ReactiveLocationProvider>, MembersInjector<ReactiveLocationProvider> {
    private Binding<Application> applicationBinding;
    private Binding<Lazy<PlayLocationObservable>> playLocationLazyBinding;
    private Binding<Lazy<AMapLocationObservable>> aMapLocationLazyBinding;
    private Binding<Lazy<AndroidLocationObservable>> androidLocationLazyBinding;

    public ReactiveLocationProvider$$InjectAdapter() {
        // The last false marks the binding as not singleton-scoped; the two keys name the provided
        // type and its members injector.
        super("com.garrorix.app.core.location.ReactiveLocationProvider", "members/com.garrorix.app.core.location.ReactiveLocationProvider", false, ReactiveLocationProvider.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key carries the ForApplication qualifier, so only an Application bound under that
        // qualifier satisfies it; the cast is unchecked and relies on the linker returning the
        // type named in the key.
        this.applicationBinding = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", ReactiveLocationProvider.class, getClass().getClassLoader());
        this.playLocationLazyBinding = (Binding<Lazy<PlayLocationObservable>>) linker.requestBinding("dagger.Lazy<com.garrorix.app.core.location.PlayLocationObservable>", ReactiveLocationProvider.class, getClass().getClassLoader());
        this.aMapLocationLazyBinding = (Binding<Lazy<AMapLocationObservable>>) linker.requestBinding("dagger.Lazy<com.garrorix.app.core.location.AMapLocationObservable>", ReactiveLocationProvider.class, getClass().getClassLoader());
        this.androidLocationLazyBinding = (Binding<Lazy<AndroidLocationObservable>>) linker.requestBinding("dagger.Lazy<com.garrorix.app.core.location.AndroidLocationObservable>", ReactiveLocationProvider.class, getClass().getClassLoader());
    }

    @Override
    public ReactiveLocationProvider get() {
        ReactiveLocationProvider result = new ReactiveLocationProvider(applicationBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ReactiveLocationProvider object) {
        // Assigns package-private fields directly, which is why the adapter sits in the same
        // package; these run after the constructor, so the constructor cannot use them.
        object.playLocationLazy = playLocationLazyBinding.get();
        object.aMapLocationLazy = aMapLocationLazyBinding.get();
        object.androidLocationLazy = androidLocationLazyBinding.get();
    }
}
