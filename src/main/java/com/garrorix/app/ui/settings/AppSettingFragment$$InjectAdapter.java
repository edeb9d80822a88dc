/*
 * Lets Dagger create an AppSettingFragment and fill its four @Inject fields. attach runs first and
 * looks up one binding per field, plus the members binding of GarrorixFragment. injectMembers then
 * copies each binding's value into the field and hands the object on so the superclass fields are
 * filled too.
 */
package com.garrorix.app.ui.settings;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.notification.PushHandler;
import com.garrorix.app.utils.LogoutUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AppSettingFragment$$InjectAdapter extends Binding<AppSettingFragment> implements MembersInjector<AppSettingFragment>, Provider<AppSettingFragment> {
  private Binding<Bus> bus;
  private Binding<PushHandler> pushHandler;
  private Binding<LogoutUtil> logoutUtil;
  private Binding<UserManager> userManager;
  private Binding<GarrorixFragment> supertype;

  public AppSettingFragment$$InjectAdapter() {
    // The first key provides instances and the "members/" key injects fields; false marks the
    // binding as not a singleton.
    super("com.garrorix.app.ui.settings.AppSettingFragment", "members/com.garrorix.app.ui.settings.AppSettingFragment", false, AppSettingFragment.class);
  }

  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AppSettingFragment.class, getClass().getClassLoader());
    pushHandler = (Binding<PushHandler>) linker.requestBinding("com.garrorix.app.ui.notification.PushHandler", AppSettingFragment.class, getClass().getClassLoader());
    logoutUtil = (Binding<LogoutUtil>) linker.requestBinding("com.garrorix.app.utils.LogoutUtil", AppSettingFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", AppSettingFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for GarrorixFragment's field injection, not a way to construct
    // it.
    supertype = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", AppSettingFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void injectMembers(AppSettingFragment object) {
    object.bus = bus.get();
    object.pushHandler = pushHandler.get();
    object.logoutUtil = logoutUtil.get();
    object.userManager = userManager.get();
    // The superclass fields are filled last, after this class's four fields.
    supertype.injectMembers(object);
  }

  @Override public AppSettingFragment get() {
    // Builds through the no-argument constructor, so every dependency arrives through
    // injectMembers and none through the constructor.
    AppSettingFragment result = new AppSettingFragment();
    injectMembers(result);
    return result;
  }
}
