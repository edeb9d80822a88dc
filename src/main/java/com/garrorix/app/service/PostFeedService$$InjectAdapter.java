/*
 * Builds and fills PostFeedService objects for Dagger 1. attach asks the Linker for one binding
 * per injected field, keyed by the dependency's fully qualified class name. get and injectMembers
 * then take an instance from each binding and write it straight into the service's package-visible
 * fields. attach must run first, or every binding field is still null when get or injectMembers
 * reads it.
 */
package com.garrorix.app.service;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.TrackerHelper;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.api.service.UserService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PostFeedService$$InjectAdapter extends Binding<PostFeedService>
        implements MembersInjector<PostFeedService>, Provider<PostFeedService> {
  private Binding<UserManager> userManager;
  private Binding<FeedService> feedService;
  private Binding<UserService> userService;
  private Binding<TrackerHelper> trackerHelper;
  private Binding<GoogleAnalytics> analytics;
  private Binding<Picasso> picasso;

  public PostFeedService$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, false for "not a singleton" so
    // each get builds a new service, and the class that needs the binding.
    super("com.garrorix.app.service.PostFeedService", "members/com.garrorix.app.service.PostFeedService", false, PostFeedService.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names PostFeedService as the requester and resolves the key through this
    // adapter's own class loader.
    userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", PostFeedService.class, getClass().getClassLoader());
    feedService = (Binding<FeedService>) linker.requestBinding("com.garrorix.app.data.api.service.FeedService", PostFeedService.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", PostFeedService.class, getClass().getClassLoader());
    trackerHelper = (Binding<TrackerHelper>) linker.requestBinding("com.garrorix.app.core.analytics.TrackerHelper", PostFeedService.class, getClass().getClassLoader());
    analytics = (Binding<GoogleAnalytics>) linker.requestBinding("com.google.android.gms.analytics.GoogleAnalytics", PostFeedService.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", PostFeedService.class, getClass().getClassLoader());
  }

  @Override
  public PostFeedService get() {
    // Creates the object with the no-arg constructor, then fills its fields through the same path
    // as injectMembers.
    PostFeedService result = new PostFeedService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PostFeedService object) {
    // Fields are set in the order their bindings were requested in attach, each value coming from
    // that binding's get.
    object.userManager = userManager.get();
    object.feedService = feedService.get();
    object.userService = userService.get();
    object.trackerHelper = trackerHelper.get();
    object.analytics = analytics.get();
    object.picasso = picasso.get();
  }

}
