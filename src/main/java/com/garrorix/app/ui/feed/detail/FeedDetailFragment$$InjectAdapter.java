/*
 * Dagger binding that creates FeedDetailFragment and fills its injected fields. attach must run
 * first because it resolves the location manager, Picasso and the GarrorixFragment members
 * binding; get and injectMembers read those bindings later.
 */
package com.garrorix.app.ui.feed.detail;

import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class FeedDetailFragment$$InjectAdapter extends Binding<FeedDetailFragment> implements MembersInjector<FeedDetailFragment>, Provider<FeedDetailFragment> {
  private Binding<GarrorixLocationManager> locationManagerBinding;
  private Binding<Picasso> picassoBinding;

  private Binding<GarrorixFragment> fragmentBinding;
  public FeedDetailFragment$$InjectAdapter() {
    super("com.garrorix.app.ui.feed.detail.FeedDetailFragment", "members/com.garrorix.app.ui.feed.detail.FeedDetailFragment", false, FeedDetailFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", FeedDetailFragment.class, getClass().getClassLoader());
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", FeedDetailFragment.class, getClass().getClassLoader());

    // The members/ key asks for the superclass's members injector rather than a provider of a
    // GarrorixFragment instance.
    fragmentBinding = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", FeedDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public FeedDetailFragment get() {
    // The fragment is built with its no-argument constructor, so every dependency arrives through
    // injectMembers, never through a constructor.
    FeedDetailFragment result = new FeedDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FeedDetailFragment feedDetailFragment) {
    feedDetailFragment.locationManager = locationManagerBinding.get();
    feedDetailFragment.picasso = picassoBinding.get();

    // This runs after this class's own two fields are set, so the superclass injector fills the
    // inherited fields on the same instance.
    fragmentBinding.injectMembers(feedDetailFragment);
  }
}
