package com.garrorix.app.ui.profile;

import com.garrorix.app.core.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/** Dagger binding that injects the members of {@code StandingsAdapter}. */
public final class StandingsAdapter$$InjectAdapter extends Binding<StandingsAdapter> implements MembersInjector<StandingsAdapter> {
  private Binding<UserManager> userManagerBinding;

  public StandingsAdapter$$InjectAdapter() {
    super(null, "members/com.garrorix.app.ui.profile.StandingsAdapter", false, StandingsAdapter.class);
  }

  /** Used internally to link bindings/providers together at run time. */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", StandingsAdapter.class, getClass().getClassLoader());
  }

  /** Injects any {@code @Inject} annotated fields in the given instance  */
  @Override
  public void injectMembers(StandingsAdapter object) {
    object.userManager = userManagerBinding.get();
  }
}
