/*
 * Lets the Dagger graph construct and inject AMapLocationObservable. attach resolves two bindings:
 * the @ForApplication Application and the members-only binding of the LocationObservable
 * superclass. get builds the instance from the Application and then runs member injection. attach
 * must run before get or injectMembers, because both bindings stay null until then.
 */
package com.garrorix.app.core.location;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AMapLocationObservable$$InjectAdapter extends Binding<AMapLocationObservable>
    implements MembersInjector<AMapLocationObservable>, Provider<AMapLocationObservable> {
  private Binding<Application> applicationBinding;
  private Binding<LocationObservable> observableBinding;

  public AMapLocationObservable$$InjectAdapter() {
    super("com.garrorix.app.core.location.AMapLocationObservable", "members/com.garrorix.app.core.location.AMapLocationObservable", false, AMapLocationObservable.class);
  }
  @Override
  public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", AMapLocationObservable.class, getClass().getClassLoader());
    // Requests the superclass's members binding rather than a provider. That binding fills the
    // inherited metaDataService field.
    observableBinding = (Binding<LocationObservable>) linker.requestBinding("members/com.garrorix.app.core.location.LocationObservable", AMapLocationObservable.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void injectMembers(AMapLocationObservable object) {
    // Delegates entirely to the superclass binding because this class declares no injected fields
    // of its own.
    observableBinding.injectMembers(object);
  }
  @Override
  public AMapLocationObservable get() {
    // Constructor injection comes first and member injection second, so the instance is complete
    // before it is returned.
    AMapLocationObservable result = new AMapLocationObservable(applicationBinding.get());
    injectMembers(result);
    return result;
  }
}
