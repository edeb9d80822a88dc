/*
 * Dagger binding for FeedBackActivity, built the same way as the settings activity's adapter.
 * attach resolves SettingService, UserManager and the GarrorixActivity members binding.
 * injectMembers fills the two fields before passing the object to the superclass binding. Every
 * get returns a new, injected instance, and attach must have run before it.
 */
package com.garrorix.app.ui.settings;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.SettingService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class FeedBackActivity$$InjectAdapter extends Binding<FeedBackActivity> implements Provider<FeedBackActivity>, MembersInjector<FeedBackActivity> {
    private Binding<SettingService> settingServiceBinding;
    private Binding<UserManager> userManagerBinding;
    private Binding<GarrorixActivity> superBinding;

    @Override public FeedBackActivity get() {
        return newInstance();
    }

    public FeedBackActivity$$InjectAdapter() {
        // false marks the binding as not a singleton.
        super("com.garrorix.app.ui.settings.FeedBackActivity", "members/com.garrorix.app.ui.settings.FeedBackActivity", false, FeedBackActivity.class);
    }

    @Override public void attach(Linker linker) {
        settingServiceBinding = (Binding<SettingService>)linker.requestBinding("com.garrorix.app.data.api.service.SettingService", FeedBackActivity.class, getClass().getClassLoader());
        userManagerBinding = (Binding<UserManager>)linker.requestBinding("com.garrorix.app.core.UserManager", FeedBackActivity.class, getClass().getClassLoader());
        // Members-only request for the superclass, so its inherited fields are injected as well.
        superBinding = (Binding<GarrorixActivity>)linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", FeedBackActivity.class, getClass().getClassLoader(), false, true);
    }

    public FeedBackActivity newInstance() {
        FeedBackActivity result = new FeedBackActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(FeedBackActivity object) {
        object.settingService = settingServiceBinding.get();
        object.userManager = userManagerBinding.get();
        superBinding.injectMembers(object);
    }
}
