/*
 * Dagger member-injection binding for RestaurantMainView. attach asks the linker for the Picasso
 * and UserManager bindings by class name, and injectMembers, which needs attach to have run first,
 * copies their current instances into the view's package-level fields. The constructor passes no
 * provides key and marks the binding as not a singleton.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.core.UserManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class RestaurantMainView$$InjectAdapter extends Binding<RestaurantMainView>
  implements MembersInjector<RestaurantMainView>
{
  private Binding<Picasso> picasso;
  private Binding<UserManager> userManager;

  public RestaurantMainView$$InjectAdapter()
  {
    super(null, "members/com.garrorix.app.ui.restaurant.detail.RestaurantMainView", false, RestaurantMainView.class);
  }

  @Override
  public void attach(Linker linker)
  {
    this.picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", RestaurantMainView.class, getClass().getClassLoader());
    this.userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", RestaurantMainView.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(RestaurantMainView view)
  {
    view.picasso = this.picasso.get();
    view.userManager = this.userManager.get();
  }
}
