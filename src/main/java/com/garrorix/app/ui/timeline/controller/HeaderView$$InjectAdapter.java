/*
 * Dagger members-injection binding for HeaderView. attach asks the linker for the Picasso binding,
 * and injectMembers copies that binding's instance into the view's picasso field. attach must
 * therefore run before any injection.
 */
package com.garrorix.app.ui.timeline.controller;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * dagger_generated
 */
public final class HeaderView$$InjectAdapter extends Binding<HeaderView> implements MembersInjector<HeaderView> {
  private Binding<Picasso> picasso;

  public HeaderView$$InjectAdapter() {
    super(null, "members/com.garrorix.app.ui.timeline.controller.HeaderView", false, HeaderView.class);
  }

  @Override
  public void attach(Linker linker) {
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", HeaderView.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(HeaderView object) {
      object.picasso = picasso.get();
  }
}
