/*
 * Dagger binding for PayDetailActivity. attach requests the UserActivityService and Bus bindings
 * plus GarrorixActivity's member bindings. injectMembers sets both fields and then runs the
 * supertype's injection, and get creates a new instance and injects it.
 */
package com.garrorix.app.ui.personaltailor;

import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PayDetailActivity$$InjectAdapter extends Binding<PayDetailActivity> implements MembersInjector<PayDetailActivity>, Provider<PayDetailActivity> {
  private Binding<UserActivityService> userActivityService;
  private Binding<Bus> bus;
  private Binding<GarrorixActivity> supertype;

  public PayDetailActivity$$InjectAdapter() {
    // The arguments are the provider key, the members key, a not-singleton flag and the class the
    // binding is required by.
    super("com.garrorix.app.ui.personaltailor.PayDetailActivity", "members/com.garrorix.app.ui.personaltailor.PayDetailActivity", false, PayDetailActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    userActivityService = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", PayDetailActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", PayDetailActivity.class, getClass().getClassLoader());
    // The members/ key asks only for GarrorixActivity's field injection.
    supertype = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", PayDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(PayDetailActivity object) {
    // Valid only after attach, which fills these bindings.
    object.userActivityService = userActivityService.get();
    object.bus = bus.get();
    supertype.injectMembers(object);
  }

  @Override
  public PayDetailActivity get() {
    PayDetailActivity result = new PayDetailActivity();
    injectMembers(result);
    return result;
  }

}
