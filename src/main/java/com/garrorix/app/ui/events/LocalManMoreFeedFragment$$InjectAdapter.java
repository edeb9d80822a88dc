/*
 * Dependency binding that creates LocalManMoreFeedFragment instances and fills their injected
 * fields. attach resolves the service binding and the superclass's member binding through the
 * linker. injectMembers then sets the fragment's UserActivityService and lets the superclass
 * binding inject its own members, so attach must run first.
 */
package com.garrorix.app.ui.events;

import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.PagedListFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class LocalManMoreFeedFragment$$InjectAdapter extends Binding<LocalManMoreFeedFragment> implements Provider<LocalManMoreFeedFragment>, MembersInjector<LocalManMoreFeedFragment> {
   private Binding<UserActivityService> userActivityService;
   private Binding<PagedListFragment> supertype;


   public LocalManMoreFeedFragment$$InjectAdapter() {
      // The first key provides instances and the members key injects into existing ones; false
      // marks the binding as not a singleton.
      super("com.garrorix.app.ui.events.LocalManMoreFeedFragment", "members/com.garrorix.app.ui.events.LocalManMoreFeedFragment", false, LocalManMoreFeedFragment.class);
   }

   public void attach(Linker linker) {
      this.userActivityService = (Binding<UserActivityService>)linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", LocalManMoreFeedFragment.class, this.getClass().getClassLoader());
      this.supertype = (Binding<PagedListFragment>)linker.requestBinding("members/com.garrorix.app.ui.base.PagedListFragment", LocalManMoreFeedFragment.class, this.getClass().getClassLoader(), false, true);
   }

   /**
    * Builds with the no-argument constructor and then injects, so fields are set before the caller
    * sees the fragment.
    */
   public LocalManMoreFeedFragment get() {
      LocalManMoreFeedFragment fragment = new LocalManMoreFeedFragment();
      this.injectMembers(fragment);
      return fragment;
   }

   public void injectMembers(LocalManMoreFeedFragment fragment) {
      fragment.userActivityService = this.userActivityService.get();
      this.supertype.injectMembers(fragment);
   }
}
