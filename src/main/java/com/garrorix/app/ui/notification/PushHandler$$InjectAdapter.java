/*
 * Supplies PushHandler instances to the Dagger object graph. attach resolves the two constructor
 * dependencies through the linker, and newInstance then builds a new PushHandler from them. attach
 * must therefore run before get or newInstance, or both bindings are still null.
 */
package com.garrorix.app.ui.notification;

import android.app.Application;

import com.garrorix.app.data.api.service.SettingService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PushHandler$$InjectAdapter extends Binding<PushHandler> implements Provider<PushHandler> {
  private Binding<Application> applicationBinding;
  private Binding<SettingService> settingServiceBinding;

  public PushHandler$$InjectAdapter() {
    // The arguments give the provide key, the members-injection key, the singleton flag (true
    // here, matching the @Singleton on PushHandler) and the class that requires this binding.
    super("com.garrorix.app.ui.notification.PushHandler", "members/com.garrorix.app.ui.notification.PushHandler", true, PushHandler.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key carries the ForApplication qualifier, so it resolves the Application bound under
    // that qualifier, matching the annotated constructor parameter.
    applicationBinding = (Binding<Application>)linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", PushHandler.class, getClass().getClassLoader());
    settingServiceBinding = (Binding<SettingService>)linker.requestBinding("com.garrorix.app.data.api.service.SettingService", PushHandler.class, getClass().getClassLoader());
  }

  @Override
  public PushHandler get() {
    PushHandler result = newInstance();
    return result;
  }

  public PushHandler newInstance() {
    // Each call fetches current values from both bindings and constructs a new handler; caching to
    // a single instance is left to the singleton flag given to the superclass.
    return new PushHandler(applicationBinding.get(), settingServiceBinding.get());
  }

}
