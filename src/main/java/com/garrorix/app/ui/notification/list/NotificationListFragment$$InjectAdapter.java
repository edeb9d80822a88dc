/*
 * Dagger binding that builds NotificationListFragment and fills its two @Inject service fields.
 * attach must run first: it asks the Linker for the NotificationService and UserService bindings
 * and for the members binding of GarrorixFragment. get creates a fragment with the no-argument
 * constructor and injects it. injectMembers sets both services and then hands off to the
 * superclass binding, so the inherited fields are filled as well.
 */
package com.garrorix.app.ui.notification.list;

import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding for {@link NotificationListFragment}'s constructors, fields and methods.
 */
public final class NotificationListFragment$$InjectAdapter extends Binding<NotificationListFragment>
    implements MembersInjector<NotificationListFragment>, Provider<NotificationListFragment> {
  private Binding<NotificationService> notificationServiceBinding;
  private Binding<UserService> userServiceBinding;
  private Binding<GarrorixFragment> fragmentBinding;

  /**
   * Registered under both the plain key and the "members/" key, so the class can be requested
   * either as a new instance or for field injection only.
   */
  public NotificationListFragment$$InjectAdapter() {
    super(
        "com.garrorix.app.ui.notification.list.NotificationListFragment",
        "members/com.garrorix.app.ui.notification.list.NotificationListFragment",
        false,
        NotificationListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    notificationServiceBinding = (Binding<NotificationService>) linker.requestBinding(
        "com.garrorix.app.data.api.service.NotificationService",
        NotificationListFragment.class,
        getClass().getClassLoader());
    userServiceBinding =
        (Binding<UserService>) linker.requestBinding(
            "com.garrorix.app.data.api.service.UserService",
            NotificationListFragment.class,
            getClass().getClassLoader());
    // Requested by its "members/" key, so only field injection of the superclass is asked for, not
    // construction.
    fragmentBinding =
        (Binding<GarrorixFragment>) linker.requestBinding(
            "members/com.garrorix.app.ui.base.GarrorixFragment",
            NotificationListFragment.class,
            getClass().getClassLoader(),
            false,
            true);
  }

  @Override
  public NotificationListFragment get() {
    NotificationListFragment membersInjectee = new NotificationListFragment();
    injectMembers(membersInjectee);
    return membersInjectee;
  }

  @Override
  public void injectMembers(NotificationListFragment object) {
    object.notificationService = notificationServiceBinding.get();
    object.userService = userServiceBinding.get();
    // The superclass fields are injected after this class's own fields.
    fragmentBinding.injectMembers(object);
  }
}
