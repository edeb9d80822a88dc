/*
 * Lets Dagger fill an existing UserActivityAdapter. attach looks up the Picasso binding and the
 * base adapter's members binding, and injectMembers sets the picasso field before passing the
 * adapter to the base injector. It is not a Provider, so Dagger never creates the adapter itself;
 * the adapter's constructor asks for injection.
 */
package com.garrorix.app.ui.personaltailor;

import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class UserActivityAdapter$$InjectAdapter
  extends Binding<UserActivityAdapter>
  implements MembersInjector<UserActivityAdapter>
{
  private Binding<Picasso> picasso;
  private Binding<ItemBaseAdapter> supertype;

  public UserActivityAdapter$$InjectAdapter()
  {
    // A null provide key means the type can only have its members injected and is never supplied
    // as a dependency.
    super(null, "members/com.garrorix.app.ui.personaltailor.UserActivityAdapter", false, UserActivityAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    this.picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", UserActivityAdapter.class, getClass().getClassLoader());
    this.supertype = (Binding<ItemBaseAdapter>) linker.requestBinding("members/com.garrorix.app.ui.base.ItemBaseAdapter", UserActivityAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(UserActivityAdapter adapter) {
    adapter.picasso = ((Picasso)this.picasso.get());
    this.supertype.injectMembers(adapter);
  }
}
