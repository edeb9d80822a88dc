/*
 * Dagger member injector for CollectionTabAdapter. attach asks the linker for the UserManager and
 * FavCache bindings by key. injectMembers then fills the adapter's two package-private fields from
 * those bindings. attach must run first, because before it the binding fields are null. Because
 * super gets a null provide key, this binding only injects into existing instances and never
 * constructs the adapter, whose constructor needs a Context and a FragmentManager.
 */
package com.garrorix.app.ui.collect;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.utils.FavCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A binder of the members of com.garrorix.app.ui.collect.CollectionTabAdapter
 */
public final class CollectionTabAdapter$$InjectAdapter extends Binding<CollectionTabAdapter> implements MembersInjector<CollectionTabAdapter> {
  /**
   * Variable for obtaining UserManager instance
   */
  private Binding<UserManager> userManagerBinding;
  /**
   * Variable for obtaining FavCache instance
   */
  private Binding<FavCache> favCacheBinding;

  /**
   * Constructs a new CollectionTabAdapter$$InjectAdapter
   */
  public CollectionTabAdapter$$InjectAdapter() {
    // The false argument marks the binding as not a singleton.
    super(null, "members/com.garrorix.app.ui.collect.CollectionTabAdapter", false, CollectionTabAdapter.class);
  }

  /**
   *{@inheritDoc}
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", CollectionTabAdapter.class, getClass().getClassLoader());
    favCacheBinding = (Binding<FavCache>) linker.requestBinding("com.garrorix.app.utils.FavCache", CollectionTabAdapter.class, getClass().getClassLoader());
  }

  /**
   * Injects attributes and fields
   *
   * @param object The annotated object to inject
   */
  @Override
  public void injectMembers(CollectionTabAdapter object) {
    // The adapter's constructor reads userManager right after calling inject, so both fields must
    // be set by the time injection returns.
    object.userManager = userManagerBinding.get();
    object.favCache = favCacheBinding.get();
  }
}
