/*
 * Lets the Dagger graph construct and inject PlayLocationObservable. attach links three bindings:
 * the @ForApplication Application, the platform LocationManager, and the members-only binding of
 * LocationObservable. get passes the first two to the constructor and then delegates member
 * injection to the superclass binding. Calling get or injectMembers before attach would
 * dereference null bindings.
 */
package com.garrorix.app.core.location;

import android.app.Application;
import android.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PlayLocationObservable$$InjectAdapter extends Binding<PlayLocationObservable>
    implements MembersInjector<PlayLocationObservable>, Provider<PlayLocationObservable> {
  private Binding<Application> applicationBinding;
  private Binding<LocationManager> locationManagerBinding;
  private Binding<LocationObservable> observableBinding;

  public PlayLocationObservable$$InjectAdapter() {
    super("com.garrorix.app.core.location.PlayLocationObservable", "members/com.garrorix.app.core.location.PlayLocationObservable", false, PlayLocationObservable.class);
  }
  @Override
  public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", PlayLocationObservable.class, getClass().getClassLoader());
    // Unlike the Application, the LocationManager uses an unqualified key, so the graph must
    // provide a plain LocationManager binding.
    locationManagerBinding = (Binding<LocationManager>) linker.requestBinding("android.location.LocationManager", PlayLocationObservable.class, getClass().getClassLoader());
    observableBinding = (Binding<LocationObservable>) linker.requestBinding("members/com.garrorix.app.core.location.LocationObservable", PlayLocationObservable.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void injectMembers(PlayLocationObservable object) {
    // Only the inherited metaDataService is injected, because this class declares no injected
    // fields.
    observableBinding.injectMembers(object);
  }
  @Override
  public PlayLocationObservable get() {
    PlayLocationObservable result = new PlayLocationObservable(applicationBinding.get(), locationManagerBinding.get());
    injectMembers(result);
    return result;
  }
}
