/*
 * Supplies ChoiceCuisinesActivity to the Dagger object graph, both as a new instance and by
 * filling an instance that already exists. attach() must run first: it resolves bindings for
 * MetaDataService, UserManager and the members injector of GarrorixActivity. injectFields() then
 * reads those bindings to set the activity's own fields and hands the object up so the
 * superclass's fields are filled too.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class ChoiceCuisinesActivity$$InjectAdapter extends Binding<ChoiceCuisinesActivity> implements MembersInjector<ChoiceCuisinesActivity>, Provider<ChoiceCuisinesActivity> {
    private Binding<MetaDataService> metaDataServiceBinding;
    private Binding<UserManager> userManagerBinding;
    private Binding<GarrorixActivity> activityBinding;


    /**
     * The two keys are the provide key and the "members/" key, false marks the binding as not a
     * singleton, and the class is recorded as the requester.
     */
    public ChoiceCuisinesActivity$$InjectAdapter() {
        super("com.garrorix.app.ui.profile.ChoiceCuisinesActivity", "members/com.garrorix.app.ui.profile.ChoiceCuisinesActivity", false, ChoiceCuisinesActivity.class);
    }


    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        metaDataServiceBinding = (Binding<MetaDataService>) linker.requestBinding("com.garrorix.app.data.api.service.MetaDataService", ChoiceCuisinesActivity.class, getClass().getClassLoader());
        userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", ChoiceCuisinesActivity.class, getClass().getClassLoader());
        // The "members/" key asks for a members injector rather than a provider. The trailing
        // flags relax the need for injectable members and mark it as a library binding.
        activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", ChoiceCuisinesActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(ChoiceCuisinesActivity object) {
        injectFields(object);
    }

    @Override
    public ChoiceCuisinesActivity get() {
        // Each call builds a fresh activity, because the binding is not a singleton.
        return newInstance();

    }

    public ChoiceCuisinesActivity newInstance() {
        ChoiceCuisinesActivity object = new ChoiceCuisinesActivity();
        injectFields(object);
        return object;
    }

    public void injectFields(ChoiceCuisinesActivity garrorixActivity) {
        garrorixActivity.metaDataService = metaDataServiceBinding.get();
        garrorixActivity.userManager = userManagerBinding.get();

        // Runs after the subclass fields are set, so the superclass's @Inject fields are filled on
        // the same object.
        activityBinding.injectMembers(garrorixActivity);

    }
}
