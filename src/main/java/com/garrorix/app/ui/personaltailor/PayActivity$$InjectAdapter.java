/*
 * Dagger binding for PayActivity. attach asks the linker for the UserActivityService and
 * AlipayNotifyUrl bindings and for GarrorixActivity's member bindings. injectMembers sets the two
 * fields and then lets the supertype inject its own members, and get builds a new instance
 * injected the same way.
 */
package com.garrorix.app.ui.personaltailor;

import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.personaltailor.model.AlipayNotifyUrl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PayActivity$$InjectAdapter extends Binding<PayActivity> implements MembersInjector<PayActivity>, Provider<PayActivity> {
  private Binding<UserActivityService> userActivityService;
  private Binding<AlipayNotifyUrl> alipayNotifyUrl;
  private Binding<GarrorixActivity> supertype;

  public PayActivity$$InjectAdapter() {
    // The arguments are the provider key, the members key, a not-singleton flag and the class the
    // binding is required by.
    super("com.garrorix.app.ui.personaltailor.PayActivity", "members/com.garrorix.app.ui.personaltailor.PayActivity", false, PayActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    userActivityService = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", PayActivity.class, getClass().getClassLoader());
    alipayNotifyUrl = (Binding<AlipayNotifyUrl>) linker.requestBinding("com.garrorix.app.ui.personaltailor.model.AlipayNotifyUrl", PayActivity.class, getClass().getClassLoader());
    // The members/ key requests GarrorixActivity's field injection only, not a provider for that
    // class.
    supertype = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", PayActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(PayActivity object) {
    // attach must have run first, since these bindings stay null until then.
    object.userActivityService = userActivityService.get();
    object.alipayNotifyUrl = alipayNotifyUrl.get();
    supertype.injectMembers(object);
  }

  @Override
  public PayActivity get() {
    PayActivity result = new PayActivity();
    injectMembers(result);
    return result;
  }

}
