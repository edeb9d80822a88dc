package com.garrorix.app.ui.profile;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A binding that injects the fields of com.garrorix.app.ui.profile.RelationshopListView.
 */
public final class RelationshopListView$$InjectAdapter extends Binding<RelationshopListView>
    implements MembersInjector<RelationshopListView> {
  private Binding<UserManager> userManagerBinding;
  private Binding<UserService> userServiceBinding;

  public RelationshopListView$$InjectAdapter() {
    super(null, "members/com.garrorix.app.ui.profile.RelationshopListView", false, RelationshopListView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", RelationshopListView.class, getClass().getClassLoader());
    userServiceBinding = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", RelationshopListView.class, getClass().getClassLoader());
  }

  /**
   * Injects the {@code @Inject} annotated fields of {@code object}.
   */
  @Override
  public void injectMembers(RelationshopListView object) {
    object.userManager = userManagerBinding.get();
    object.userService = userServiceBinding.get();
  }
}
