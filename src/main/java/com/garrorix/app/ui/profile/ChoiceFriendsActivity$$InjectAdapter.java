/*
 * Supplies ChoiceFriendsActivity instances to Dagger's object graph and fills their injected
 * fields. attach must run first: it asks the Linker for the UserManager, UserService and
 * GarrorixActivity members bindings, and injectMembers then reads them, so calling injectMembers
 * or get before attach would dereference null bindings. get builds a new activity through its
 * no-argument constructor and then injects it.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class ChoiceFriendsActivity$$InjectAdapter extends Binding<ChoiceFriendsActivity>
        implements MembersInjector<ChoiceFriendsActivity>, Provider<ChoiceFriendsActivity> {
    private Binding<UserManager> userManagerBinding;
    private Binding<UserService> userServiceBinding;
    private Binding<GarrorixActivity> activityBinding;

    /**
     * Registers under both the provider key and the members key for the class; the false argument
     * marks the binding as not a singleton.
     */
    public ChoiceFriendsActivity$$InjectAdapter() {
        super("com.garrorix.app.ui.profile.ChoiceFriendsActivity", "members/com.garrorix.app.ui.profile.ChoiceFriendsActivity", false, ChoiceFriendsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        this.userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", ChoiceFriendsActivity.class, getClass().getClassLoader());
        this.userServiceBinding = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", ChoiceFriendsActivity.class, getClass().getClassLoader());
        // The superclass is requested by its members key, so this binding fills only the fields
        // GarrorixActivity itself declares.
        this.activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", ChoiceFriendsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(ChoiceFriendsActivity choiceFriendsActivity) {
        choiceFriendsActivity.userManager = this.userManagerBinding.get();
        choiceFriendsActivity.userService = this.userServiceBinding.get();
        // Runs after the two own fields are set, so fields declared on GarrorixActivity are
        // injected into the same object as well.
        this.activityBinding.injectMembers(choiceFriendsActivity);
    }

    @Override
    public ChoiceFriendsActivity get() {
        ChoiceFriendsActivity choiceFriendsActivity = new ChoiceFriendsActivity();
        injectMembers(choiceFriendsActivity);
        return choiceFriendsActivity;
    }
}
