/*
 * Lets the Dagger graph construct and inject AndroidLocationObservable. get creates the instance
 * from the @ForApplication Application and then applies member injection. The member injection
 * comes from the members-only binding of LocationObservable, since this subclass adds no injected
 * fields. attach has to run before get or injectMembers, because both bindings are null until
 * linking.
 */
package com.garrorix.app.core.location;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AndroidLocationObservable$$InjectAdapter extends Binding<AndroidLocationObservable>
    implements MembersInjector<AndroidLocationObservable>, Provider<AndroidLocationObservable> {
  private Binding<Application> applicationBinding;
  private Binding<LocationObservable> observableBinding;

  public AndroidLocationObservable$$InjectAdapter() {
    super("com.garrorix.app.core.location.AndroidLocationObservable", "members/com.garrorix.app.core.location.AndroidLocationObservable", false, AndroidLocationObservable.class);
  }
  @Override
  public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", AndroidLocationObservable.class, getClass().getClassLoader());
    // Requests only the superclass's members binding. That binding is what assigns the inherited
    // metaDataService field.
    observableBinding = (Binding<LocationObservable>) linker.requestBinding("members/com.garrorix.app.core.location.LocationObservable", AndroidLocationObservable.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void injectMembers(AndroidLocationObservable object) {
    observableBinding.injectMembers(object);
  }
  @Override
  public AndroidLocationObservable get() {
    // The Application reaches the constructor, which fetches the system LocationManager from it.
    AndroidLocationObservable result = new AndroidLocationObservable(applicationBinding.get());
    injectMembers(result);
    return result;
  }
}
