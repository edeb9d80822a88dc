/*
 * Supplies PeopleSettingActivity's injected fields through Dagger's runtime binding. attach must
 * run first, because it resolves the three service bindings and the GarrorixActivity members
 * binding from the Linker. injectMembers then sets this class's fields and hands the same object
 * to the superclass binding; get builds a new instance and injects it the same way.
 */
package com.garrorix.app.ui.settings;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * binding inject adapter for {@link com.garrorix.app.ui.settings.PeopleSettingActivity}
 */
public final class PeopleSettingActivity$$InjectAdapter extends Binding<PeopleSettingActivity>
        implements MembersInjector<PeopleSettingActivity>, Provider<PeopleSettingActivity> {

    private Binding<UserManager> userManagerBinding;
    private Binding<UserService> userServiceBinding;
    private Binding<OAuthService> oAuthServiceBinding;
    /**
     * Members-only binding for GarrorixActivity, so fields declared on the superclass are injected
     * too.
     */
    private Binding<GarrorixActivity> activityBinding;

    public PeopleSettingActivity$$InjectAdapter() {
        // Registers the class name as the provide key and the "members/" name as the
        // members-injection key; false marks the binding as not a singleton.
        super("com.garrorix.app.ui.settings.PeopleSettingActivity", "members/com.garrorix.app.ui.settings.PeopleSettingActivity", false,
                PeopleSettingActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", PeopleSettingActivity.class, getClass().getClassLoader());
        userServiceBinding = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", PeopleSettingActivity.class, getClass().getClassLoader());
        oAuthServiceBinding = (Binding<OAuthService>) linker.requestBinding("com.garrorix.app.data.api.service.OAuthService", PeopleSettingActivity.class, getClass().getClassLoader());
        // Uses the "members/" key, which asks for the superclass's field injection rather than a
        // provided instance.
        activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", PeopleSettingActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public PeopleSettingActivity get() {
        PeopleSettingActivity peopleSettingActivity = new PeopleSettingActivity();
        injectMembers(peopleSettingActivity);
        return peopleSettingActivity;
    }

    @Override
    public void injectMembers(PeopleSettingActivity object) {
        // Fills the three @Inject fields from bindings resolved in attach; calling this before
        // attach leaves those bindings null.
        object.userManager = userManagerBinding.get();
        object.userService = userServiceBinding.get();
        object.oAuthService = oAuthServiceBinding.get();
        // Runs after this class's own fields are set, and injects those declared on
        // GarrorixActivity.
        activityBinding.injectMembers(object);
    }
}
