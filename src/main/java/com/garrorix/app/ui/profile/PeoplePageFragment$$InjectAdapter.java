/*
 * Dagger binding that fills the @Inject fields of PeoplePageFragment. attach looks up the bindings
 * for UserService, UserManager, Picasso and the ProgressFragment members, and it must run before
 * get or injectMembers. get builds a new fragment and injects it. injectMembers sets the three
 * fields, then passes the fragment to the superclass members binding so that ProgressFragment's
 * own injections run too.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.ProgressFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PeoplePageFragment$$InjectAdapter extends Binding<PeoplePageFragment>
  implements MembersInjector<PeoplePageFragment>, Provider<PeoplePageFragment>
{
  private Binding<UserService> userServiceBinding;
  private Binding<UserManager> userManagerBinding;
  private Binding<Picasso> picassoBinding;
  private Binding<ProgressFragment> progressFragmentBinding;

  public PeoplePageFragment$$InjectAdapter()
  {
    // Passes the provide key and the "members/" key for this class, marked as not a singleton.
    super("com.garrorix.app.ui.profile.PeoplePageFragment", "members/com.garrorix.app.ui.profile.PeoplePageFragment", false, PeoplePageFragment.class);
  }

  @Override
  public void attach(Linker linker)
  {
    this.userServiceBinding = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", PeoplePageFragment.class, getClass().getClassLoader());
    this.userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", PeoplePageFragment.class, getClass().getClassLoader());
    this.picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", PeoplePageFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injection rather than a provider of
    // ProgressFragment.
    this.progressFragmentBinding = (Binding<ProgressFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.ProgressFragment", PeoplePageFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public PeoplePageFragment get()
  {
    PeoplePageFragment fragment = new PeoplePageFragment();
    injectMembers(fragment);
    return fragment;
  }

  @Override
  public void injectMembers(PeoplePageFragment fragment)
  {
    fragment.userService = this.userServiceBinding.get();
    fragment.userManager = this.userManagerBinding.get();
    fragment.picasso = this.picassoBinding.get();
    this.progressFragmentBinding.injectMembers(fragment);
  }
}
