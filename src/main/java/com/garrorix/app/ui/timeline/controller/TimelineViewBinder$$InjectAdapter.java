/*
 * Fills the four injected fields of TimelineViewBinder from Dagger's binding graph. attach looks
 * up one binding per dependency by its type key, and injectMembers copies each binding's current
 * value into the target's package-visible fields. attach must run first, because the binding
 * fields stay null until it does.
 */
package com.garrorix.app.ui.timeline.controller;

import android.content.SharedPreferences;

import com.garrorix.app.core.UserManager;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class TimelineViewBinder$$InjectAdapter extends Binding<TimelineViewBinder> implements MembersInjector<TimelineViewBinder> {
  private Binding<Picasso> picassoBinding;
  private Binding<UserManager> userManagerBinding;
  private Binding<Bus> busBinding;
  private Binding<SharedPreferences> preferencesBinding;

  public TimelineViewBinder$$InjectAdapter() {
    // The null provide key and false singleton flag make this a members-only binding: it fills an
    // existing instance and never constructs one.
    super(null, "members/com.garrorix.app.ui.timeline.controller.TimelineViewBinder", false, TimelineViewBinder.class);
  }

  @Override public void attach(Linker linker) {
    // Each request names TimelineViewBinder as the requiring class and uses this class's loader,
    // so every key resolves in the same loader as the target.
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", TimelineViewBinder.class, getClass().getClassLoader());
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", TimelineViewBinder.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TimelineViewBinder.class, getClass().getClassLoader());
    preferencesBinding = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", TimelineViewBinder.class, getClass().getClassLoader());
  }

  @Override public void injectMembers(TimelineViewBinder object) {
    object.picasso = picassoBinding.get();
    object.userManager = userManagerBinding.get();
    object.bus = busBinding.get();
    object.preferences = preferencesBinding.get();
  }
}
