/*
 * Supplies Dagger with the means to build and inject SignUpDeatilActivity. attach looks up the
 * bindings for the UserActivityService field and for the base activity's members. get creates an
 * activity and fills it, while injectMembers sets the service and then hands the same object to
 * the base activity's injector. attach must run first, because both of the other methods read the
 * bindings it stores.
 */
package com.garrorix.app.ui.personaltailor;

import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class SignUpDeatilActivity$$InjectAdapter extends Binding<SignUpDeatilActivity>
    implements Provider<SignUpDeatilActivity>, MembersInjector<SignUpDeatilActivity>
{
  private Binding<UserActivityService> userActivityService;
  private Binding<GarrorixActivity> supertype;

  public SignUpDeatilActivity$$InjectAdapter()
  {
    // The first key lets the type be provided and the second lets an existing instance be
    // injected; false marks it as not a singleton.
    super("com.garrorix.app.ui.personaltailor.SignUpDeatilActivity", "members/com.garrorix.app.ui.personaltailor.SignUpDeatilActivity", false, SignUpDeatilActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    this.userActivityService = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", SignUpDeatilActivity.class, getClass().getClassLoader());
    this.supertype = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", SignUpDeatilActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public SignUpDeatilActivity get() {
    SignUpDeatilActivity activity = new SignUpDeatilActivity();
    injectMembers(activity);
    return activity;
  }

  @Override
  public void injectMembers(SignUpDeatilActivity activity) {
    activity.userActivityService = ((UserActivityService)this.userActivityService.get());
    this.supertype.injectMembers(activity);
  }
}
