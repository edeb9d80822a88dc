/*
 * Dagger binding for FriendCollectEateryListFragment that can both construct the fragment and
 * inject into an existing one. attach requests a UserManager binding and the members-only binding
 * of GarrorixFragment. injectMembers sets userManager, then delegates to the superclass binding so
 * inherited injected fields are filled as well. get builds the fragment with its no-argument
 * constructor and runs the same injection. attach has to run first, because both methods use the
 * bindings it stores.
 */
package com.garrorix.app.ui.collect;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.ui.base.GarrorixFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binder of the members of com.garrorix.app.ui.collect.FriendCollectEateryListFragment
 */
public final class FriendCollectEateryListFragment$$InjectAdapter extends Binding<FriendCollectEateryListFragment> implements Provider<FriendCollectEateryListFragment>, MembersInjector<FriendCollectEateryListFragment> {
  /**
   * Variable for obtaining UserManager instance
   */
  private Binding<UserManager> userManagerBinding;
  /**
   * Variable for obtaining GarrorixFragment instance
   */
  private Binding<GarrorixFragment> fragmentBinding;

  /**
   * Constructs a new FriendCollectEateryListFragment$$InjectAdapter
   */
  public FriendCollectEateryListFragment$$InjectAdapter() {
    super("com.garrorix.app.ui.collect.FriendCollectEateryListFragment", "members/com.garrorix.app.ui.collect.FriendCollectEateryListFragment", false, FriendCollectEateryListFragment.class);
  }

  /**
   *{@inheritDoc}
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", FriendCollectEateryListFragment.class, getClass().getClassLoader());
    // The superclass binding is requested with mustHaveInjections false and library true, so
    // linking succeeds even if GarrorixFragment declares no injected members of its own.
    fragmentBinding = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", FriendCollectEateryListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new FriendCollectEateryListFragment, with its attributes and fields injected
   *
   * @return a new instance of FriendCollectEateryListFragment
   */
  @Override
  public FriendCollectEateryListFragment get() {
    FriendCollectEateryListFragment result = new FriendCollectEateryListFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects attributes and fields
   *
   * @param object The annotated object to inject
   */
  @Override
  public void injectMembers(FriendCollectEateryListFragment object) {
    object.userManager = userManagerBinding.get();
    // The subclass field is set first, then the superclass members are injected into the same
    // object.
    fragmentBinding.injectMembers(object);
  }
}
