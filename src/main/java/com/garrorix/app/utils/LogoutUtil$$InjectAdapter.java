/*
 * Dagger binding for LogoutUtil: attach resolves its five constructor dependencies by key, and get
 * builds the object from them. attach must run before get, because get reads the binding fields
 * that attach fills in.
 */
package com.garrorix.app.utils;

import android.app.Application;
import android.content.SharedPreferences;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.notification.MiPushHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class LogoutUtil$$InjectAdapter extends Binding<LogoutUtil> implements Provider<LogoutUtil> {
  private Binding<Application> applicationBinding;
  private Binding<SharedPreferences> sharedPreferencesBinding;
  private Binding<UserManager> userManagerBinding;
  private Binding<CacheManager> cacheManagerBinding;
  private Binding<MiPushHelper> miPushHelperBinding;

  /**
   * The false argument marks the binding as not a singleton, so each get() call constructs a fresh
   * LogoutUtil.
   */
  public LogoutUtil$$InjectAdapter() {
    super("com.garrorix.app.utils.LogoutUtil", "members/com.garrorix.app.utils.LogoutUtil", false, LogoutUtil.class);
  }

  @Override public void attach(Linker linker) {
    // The Application key carries the ForApplication qualifier, so only an Application bound under
    // that qualifier satisfies it; the other four keys are plain type names.
    applicationBinding = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", LogoutUtil.class, getClass().getClassLoader());
    sharedPreferencesBinding = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", LogoutUtil.class, getClass().getClassLoader());
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", LogoutUtil.class, getClass().getClassLoader());
    cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", LogoutUtil.class, getClass().getClassLoader());
    miPushHelperBinding = (Binding<MiPushHelper>) linker.requestBinding("com.garrorix.app.ui.notification.MiPushHelper", LogoutUtil.class, getClass().getClassLoader());
  }

  @Override public LogoutUtil get() {
    // Argument order must match LogoutUtil's constructor: application, preferences, user manager,
    // cache manager, push helper.
    return new LogoutUtil(applicationBinding.get(), sharedPreferencesBinding.get(), userManagerBinding.get(), cacheManagerBinding.get(), miPushHelperBinding.get());
  }
}
