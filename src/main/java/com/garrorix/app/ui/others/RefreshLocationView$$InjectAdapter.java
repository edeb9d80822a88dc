/*
 * Dagger binding that only fills the fields of an already built RefreshLocationView: it has no
 * provide key and no get(). attach resolves the GarrorixLocationManager binding, which
 * injectMembers then reads, so attach must run first.
 */
package com.garrorix.app.ui.others;

import com.garrorix.app.core.location.GarrorixLocationManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class RefreshLocationView$$InjectAdapter
  extends Binding<RefreshLocationView>
  implements MembersInjector<RefreshLocationView>
{
  private Binding<GarrorixLocationManager> locationManager;
  
  public RefreshLocationView$$InjectAdapter()
  {
    super(null, "members/com.garrorix.app.ui.others.RefreshLocationView", false, RefreshLocationView.class);
  }
  
  @Override
  public void attach(Linker paramLinker)
  {
    this.locationManager = (Binding<GarrorixLocationManager>)paramLinker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", RefreshLocationView.class, getClass().getClassLoader());
  }
  
  @Override
  public void injectMembers(RefreshLocationView paramRefreshLocationView)
  {
    paramRefreshLocationView.locationManager = this.locationManager.get();
  }
}
