/*
 * Registers ActivityDetailFragment with Dagger. The linker calls attach first, which resolves one
 * binding for each injected field plus the members binding of GarrorixFragment. get and
 * injectMembers both read those bindings, so they may only run after attach. get builds a new
 * fragment and fills it, while injectMembers fills a fragment that already exists.
 */
package com.garrorix.app.ui.personaltailor;

import android.content.SharedPreferences;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@code ActivityDetailFragment} instances and injects their fields.
 */
public final class ActivityDetailFragment$$InjectAdapter extends Binding<ActivityDetailFragment> implements MembersInjector<ActivityDetailFragment>, Provider<ActivityDetailFragment> {
  /**
   * Each field holds the binding that attach resolves for the fragment field of the same name; all
   * of them stay null until attach runs.
   */
  private Binding<UserActivityService> userActivityService;
  private Binding<UserManager> userManager;
  private Binding<Bus> bus;
  private Binding<Picasso> picasso;
  private Binding<SharedPreferences> sharedPreferences;
  /**
   * Members injector of the superclass, so that fields declared in GarrorixFragment are filled as
   * well.
   */
  private Binding<GarrorixFragment> supertype;

  public ActivityDetailFragment$$InjectAdapter() {
    // The first key provides new instances and the second, with the members/ prefix, injects
    // existing ones; false marks the binding as not a singleton, so each get returns a new
    // fragment.
    super("com.garrorix.app.ui.personaltailor.ActivityDetailFragment", "members/com.garrorix.app.ui.personaltailor.ActivityDetailFragment", false, ActivityDetailFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are plain fully qualified type names without qualifiers, and the fragment class is
    // passed as the object that requires each binding.
    userActivityService = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", ActivityDetailFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", ActivityDetailFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ActivityDetailFragment.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ActivityDetailFragment.class, getClass().getClassLoader());
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ActivityDetailFragment.class, getClass().getClassLoader());
    // The two extra flags request a members-only binding that need not declare injections of its
    // own and may come from a library module, so the superclass links even without @Inject fields.
    supertype = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", ActivityDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<ActivityDetailFragment>}.
   */
  @Override
  public ActivityDetailFragment get() {
    ActivityDetailFragment result = new ActivityDetailFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<ActivityDetailFragment>}.
   */
  @Override
  public void injectMembers(ActivityDetailFragment object) {
    // Fields are assigned directly, so they must stay visible to this package; whether each get()
    // yields a new or a shared object depends on how that type is bound.
    object.userActivityService = userActivityService.get();
    object.userManager = userManager.get();
    object.bus = bus.get();
    object.picasso = picasso.get();
    object.sharedPreferences = sharedPreferences.get();
    // Superclass fields are filled last, after this class's own fields.
    supertype.injectMembers(object);
  }

}
