/*
 * Supplies the three injected fields of NotificationIndicator through Dagger's linker-based
 * bindings. attach looks up a binding for the notification service, the shared preferences and the
 * user manager by their class-name keys. injectMembers then copies each binding's current value
 * into the matching field, so attach must have run first.
 */
package com.garrorix.app.ui.timeline;

import android.content.SharedPreferences;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.NotificationService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A binding to inject fields into a given class.
 */
public final class NotificationIndicator$$InjectAdapter extends Binding<NotificationIndicator> implements MembersInjector<NotificationIndicator> {
  private Binding<NotificationService> notificationServiceBinding;
  private Binding<SharedPreferences> preferencesBinding;
  private Binding<UserManager> userManagerBinding;

  public NotificationIndicator$$InjectAdapter() {
    // Only a members key is given, with no provide key and no singleton flag, so this binding
    // fills the fields of an existing NotificationIndicator rather than constructing one.
    super(null, "members/com.garrorix.app.ui.timeline.NotificationIndicator", false, NotificationIndicator.class);
  }

  @Override
  public void attach(Linker linker) {
    notificationServiceBinding = (Binding<NotificationService>) linker.requestBinding("com.garrorix.app.data.api.service.NotificationService", NotificationIndicator.class, getClass().getClassLoader());
    preferencesBinding = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", NotificationIndicator.class, getClass().getClassLoader());
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", NotificationIndicator.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(NotificationIndicator object) {
    object.notificationService = notificationServiceBinding.get();
    object.preferences = preferencesBinding.get();
    object.userManager = userManagerBinding.get();
  }
}
