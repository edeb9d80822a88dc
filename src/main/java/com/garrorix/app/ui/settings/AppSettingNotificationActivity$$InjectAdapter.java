/*
 * Dagger binding that creates AppSettingNotificationActivity and fills its injected fields. attach
 * must run first; it resolves the SharedPreferences and NotificationService bindings and the
 * GarrorixActivity members binding. injectMembers then copies the two values into the activity's
 * package-private fields and hands the object to the superclass binding, so inherited injections
 * are filled too. get and newInstance build a fresh, injected instance on every call.
 */
package com.garrorix.app.ui.settings;

import android.content.SharedPreferences;

import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AppSettingNotificationActivity$$InjectAdapter extends Binding<AppSettingNotificationActivity>
        implements Provider<AppSettingNotificationActivity>, MembersInjector<AppSettingNotificationActivity> {
    private Binding<SharedPreferences> sharedPreferencesBinding;
    private Binding<NotificationService> notificationServiceBinding;
    private Binding<GarrorixActivity> superBinding;

    @Override public AppSettingNotificationActivity get() {
        return newInstance();
    }

    public AppSettingNotificationActivity$$InjectAdapter() {
        // Keys for the provided type and for members injection; false means instances are not
        // singletons.
        super("com.garrorix.app.ui.settings.AppSettingNotificationActivity", "members/com.garrorix.app.ui.settings.AppSettingNotificationActivity", false, AppSettingNotificationActivity.class);
    }

    @Override public void attach(Linker linker) {
        sharedPreferencesBinding = (Binding<SharedPreferences>)linker.requestBinding("android.content.SharedPreferences", AppSettingNotificationActivity.class, getClass().getClassLoader());
        notificationServiceBinding = (Binding<NotificationService>)linker.requestBinding("com.garrorix.app.data.api.service.NotificationService", AppSettingNotificationActivity.class, getClass().getClassLoader());
        // Members-only binding for the superclass, so GarrorixActivity's own fields are injected
        // without any provider for it.
        superBinding = (Binding<GarrorixActivity>)linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", AppSettingNotificationActivity.class, getClass().getClassLoader(), false, true);
    }

    public AppSettingNotificationActivity newInstance() {
        AppSettingNotificationActivity result = new AppSettingNotificationActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(AppSettingNotificationActivity object) {
        object.preferences = sharedPreferencesBinding.get();
        object.notificationService = notificationServiceBinding.get();
        // Runs after the subclass fields are set; without a prior attach every binding here is
        // still null.
        superBinding.injectMembers(object);
    }
}
