/*
 * Dagger members binding for DetailImageFragment. attach looks up a Picasso binding and the
 * members binding of GarrorixFragment, and it must run before injectMembers or get, because both
 * read the bindings it stores. injectMembers sets the picasso field and then passes the object to
 * the supertype binding for inherited fields. get builds a fragment with the no-arg constructor
 * and injects it.
 */
package com.garrorix.app.ui.feed.detail.gallery;

import com.garrorix.app.ui.base.GarrorixFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class DetailImageFragment$$InjectAdapter extends Binding<DetailImageFragment>
    implements MembersInjector<DetailImageFragment>, Provider<DetailImageFragment> {
  private Binding<Picasso> picassoBinding;
  private Binding<GarrorixFragment> supertypeBinding;

  public DetailImageFragment$$InjectAdapter() {
    // Registers both the provide key and the members key for the class, and the false flag marks
    // the binding as not a singleton, so each get returns a new fragment.
    super("com.garrorix.app.ui.feed.detail.gallery.DetailImageFragment", "members/com.garrorix.app.ui.feed.detail.gallery.DetailImageFragment", false, DetailImageFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", DetailImageFragment.class, getClass().getClassLoader());
    // The trailing false and true ask for a members binding in library mode, so GarrorixFragment
    // is not required to have any injections of its own.
    supertypeBinding = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", DetailImageFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(DetailImageFragment object) {
    object.picasso = picassoBinding.get();
    supertypeBinding.injectMembers(object);
  }

  @Override
  public DetailImageFragment get() {
    DetailImageFragment result = new DetailImageFragment();
    injectMembers(result);
    return result;
  }
}
