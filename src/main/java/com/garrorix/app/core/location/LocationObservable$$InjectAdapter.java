/*
 * Members-only binding for the abstract LocationObservable. It has no provider key (null) and only
 * assigns metaDataService. The subclass bindings request it and delegate injectMembers to it.
 * attach must run before injectMembers, because the service binding is null until linked.
 */
package com.garrorix.app.core.location;

import com.garrorix.app.data.api.service.MetaDataService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class LocationObservable$$InjectAdapter extends Binding<LocationObservable> implements MembersInjector<LocationObservable> {
  private Binding<MetaDataService> metaDataServiceBinding;

  public LocationObservable$$InjectAdapter() {
    super(null, "members/com.garrorix.app.core.location.LocationObservable", false, LocationObservable.class);
  }
  @Override
  public void attach(Linker linker) {
    metaDataServiceBinding = (Binding<MetaDataService>) linker.requestBinding("com.garrorix.app.data.api.service.MetaDataService", LocationObservable.class, getClass().getClassLoader());
  }
  @Override
  public void injectMembers(LocationObservable object) {
    // Writes the package-visible field directly, which is why it is not private.
    object.metaDataService = metaDataServiceBinding.get();
  }
}
