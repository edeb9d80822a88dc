/*
 * Dagger binding that supplies and injects CropImageActivity. attach must run first: it asks the
 * linker for the Picasso binding and for the members binding of GarrorixActivity. injectMembers
 * sets the picasso field and then lets the superclass binding inject the inherited fields. get
 * builds a new activity and injects it the same way.
 */
package com.garrorix.app.ui.images.crop;

import com.garrorix.app.ui.base.GarrorixActivity;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * inject 获取picasso的代理
 *
 */
public final class CropImageActivity$$InjectAdapter extends Binding<CropImageActivity> implements MembersInjector<CropImageActivity>, Provider<CropImageActivity> {
  private Binding<Picasso> picassoBinding;
  private Binding<GarrorixActivity> activityBinding;

  public CropImageActivity$$InjectAdapter() {
    super("com.garrorix.app.ui.images.crop.CropImageActivity", "members/com.garrorix.app.ui.images.crop.CropImageActivity", false, com.garrorix.app.ui.images.crop.CropImageActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", com.garrorix.app.ui.images.crop.CropImageActivity.class, getClass().getClassLoader());
    // The key starts with "members/", so this binding is used only to inject GarrorixActivity's
    // fields into an existing object, never to construct one.
    activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", com.garrorix.app.ui.images.crop.CropImageActivity.class, getClass().getClassLoader(), false, true);
  }


  @Override
  public void injectMembers(CropImageActivity object) {
    object.picasso = picassoBinding.get();
    // The subclass field is set before the superclass members binding runs.
    activityBinding.injectMembers(object);
  }

  @Override
  public CropImageActivity get() {
    CropImageActivity result = new CropImageActivity();
    injectMembers(result);
    return result;
  }

}
