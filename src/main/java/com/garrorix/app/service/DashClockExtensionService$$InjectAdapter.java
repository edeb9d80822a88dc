/*
 * Dagger binding that builds DashClockExtensionService. attach() must run first: it gets a binding
 * for SharedPreferences and a members binding for the DashClockExtension superclass. get() creates
 * an instance with the no-arg constructor, and injectMembers() sets prefs and then runs the
 * superclass members injection.
 */
package com.garrorix.app.service;

import android.content.SharedPreferences;

import com.google.android.apps.dashclock.api.DashClockExtension;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class DashClockExtensionService$$InjectAdapter extends Binding<DashClockExtensionService>
        implements MembersInjector<DashClockExtensionService>, Provider<DashClockExtensionService>
{
    private Binding<SharedPreferences> prefsBinding;
    private Binding<DashClockExtension> dashClockBinding;

    public DashClockExtensionService$$InjectAdapter()
    {
        super("com.garrorix.app.service.DashClockExtensionService", "members/com.garrorix.app.service.DashClockExtensionService", false, DashClockExtensionService.class);
    }

    @Override
    public void attach(Linker linker)
    {
        prefsBinding = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DashClockExtensionService.class, getClass().getClassLoader());
        // The "members/" key asks only for field injection into an existing object, never for
        // construction of the superclass.
        dashClockBinding = (Binding<DashClockExtension>) linker.requestBinding("members/com.google.android.apps.dashclock.api.DashClockExtension", DashClockExtensionService.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public DashClockExtensionService get()
    {
        DashClockExtensionService result = new DashClockExtensionService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DashClockExtensionService object)
    {
        object.prefs = prefsBinding.get();
        // Superclass injection runs after this class's own field is set.
        dashClockBinding.injectMembers(object);
    }
}
