/*
 * Dagger binding for SignUpActivity: attach resolves the service binding and the GarrorixActivity
 * members binding, after which get builds a new activity and injectMembers fills it. attach must
 * run before either call, since both binding fields stay null until then.
 */
package com.garrorix.app.ui.personaltailor;

import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class SignUpActivity$$InjectAdapter extends Binding<SignUpActivity>
    implements MembersInjector<SignUpActivity>, Provider<SignUpActivity> {
  private Binding<UserActivityService> userActivityService;
  private Binding<GarrorixActivity> supertype;

  public SignUpActivity$$InjectAdapter() {
    super("com.garrorix.app.ui.personaltailor.SignUpActivity",
        "members/com.garrorix.app.ui.personaltailor.SignUpActivity", false, SignUpActivity.class);
  }

  @Override public void attach(Linker linker) {
    userActivityService = (Binding<UserActivityService>)
        linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService",
            SignUpActivity.class, getClass().getClassLoader());
    supertype = (Binding<GarrorixActivity>) linker.requestBinding(
        "members/com.garrorix.app.ui.base.GarrorixActivity",
        SignUpActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public SignUpActivity get() {
    SignUpActivity result = new SignUpActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SignUpActivity object) {
    object.userActivityService = userActivityService.get();
    // Fields declared on GarrorixActivity are filled by that class's own members binding, after
    // this class's own field has been set.
    supertype.injectMembers(object);
  }
}
