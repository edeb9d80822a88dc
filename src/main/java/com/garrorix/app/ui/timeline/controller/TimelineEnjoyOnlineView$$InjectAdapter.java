/*
 * Dagger members-injection binding for TimelineEnjoyOnlineView. attach resolves bindings for
 * SharedPreferences and MetaDataService through the linker by their class-name keys. injectMembers
 * then copies one instance of each into the view's package-visible fields. attach must have run
 * first, or the binding fields are still null.
 */
package com.garrorix.app.ui.timeline.controller;

import android.content.SharedPreferences;

import com.garrorix.app.data.api.service.MetaDataService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * dagger_generated
 */
public final class TimelineEnjoyOnlineView$$InjectAdapter extends Binding<TimelineEnjoyOnlineView> implements MembersInjector<TimelineEnjoyOnlineView> {
  private Binding<SharedPreferences> preferences;
  private Binding<MetaDataService> metaDataService;

  public TimelineEnjoyOnlineView$$InjectAdapter() {
    // Only a members key is given and no provide key, so this binding injects fields into an
    // existing view rather than constructing one.
    super(null, "members/com.garrorix.app.ui.timeline.controller.TimelineEnjoyOnlineView", false, TimelineEnjoyOnlineView.class);
  }

  @Override
  public void attach(Linker linker) {
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", TimelineEnjoyOnlineView.class, getClass().getClassLoader());
    metaDataService = (Binding<MetaDataService>) linker.requestBinding("com.garrorix.app.data.api.service.MetaDataService", TimelineEnjoyOnlineView.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(TimelineEnjoyOnlineView object) {
      object.preferences = preferences.get();
      object.metaDataService = metaDataService.get();
  }
}
