/*
 * Supplies PostFeedActivity's injected fields for a Dagger 1 object graph. attach resolves one
 * binding per injected service by its type key, plus the members binding of GarrorixActivity.
 * injectMembers copies each resolved instance into the activity's package-visible fields and then
 * lets the superclass binding fill inherited members, and get constructs a new instance and
 * injects it. attach must run before injectMembers or get, because every binding field is null
 * until then.
 */
package com.garrorix.app.ui.feed.post;

import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.controller.UploadImageController;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PostFeedActivity$$InjectAdapter extends Binding<PostFeedActivity> implements MembersInjector<PostFeedActivity>, Provider<PostFeedActivity> {
  private Binding<UserManager> userBinding;
  private Binding<UploadImageController> uploadBinding;
  private Binding<LocalManManager> localManBinding;
  private Binding<UserActivityService> activityServiceBinding;
  private Binding<RestaurantService> restaurantBinding;
  private Binding<GarrorixActivity> activityBinding;
  
  public PostFeedActivity$$InjectAdapter() {
    // The first key is the provide key and the "members/" key is the members-injection key; false
    // marks the binding as not a singleton.
    super("com.garrorix.app.ui.feed.post.PostFeedActivity", "members/com.garrorix.app.ui.feed.post.PostFeedActivity", false, PostFeedActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    userBinding = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", PostFeedActivity.class, getClass().getClassLoader());
    uploadBinding = (Binding<UploadImageController>) linker.requestBinding("com.garrorix.app.core.controller.UploadImageController", PostFeedActivity.class, getClass().getClassLoader());
    localManBinding = (Binding<LocalManManager>) linker.requestBinding("com.garrorix.app.core.LocalManManager", PostFeedActivity.class, getClass().getClassLoader());
    activityServiceBinding = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", PostFeedActivity.class, getClass().getClassLoader());
    restaurantBinding = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", PostFeedActivity.class, getClass().getClassLoader());
    // The members-only key asks for the superclass's field injection rather than a way to provide
    // a GarrorixActivity instance.
    activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", PostFeedActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public PostFeedActivity get() {
    // Builds with the no-argument constructor and fills every injected field before returning.
    PostFeedActivity result = new PostFeedActivity();
    injectMembers(result);
    return result;
  }
  
  @Override
  public void injectMembers(PostFeedActivity object) {
    object.userManager = userBinding.get();
    object.uploadImageController = uploadBinding.get();
    object.localManager = localManBinding.get();
    object.userActivityService = activityServiceBinding.get();
    object.restaurantService = restaurantBinding.get();
    // The superclass members are injected after this class's own fields, so inherited injected
    // state is filled last.
    activityBinding.injectMembers(object);
  }

}
