/*
 * Supplies the singleton FeedService to the graph. It resolves the shared RestAdapter in attach,
 * then in get passes it to ApiModule.provideFeedService, so attach must come first.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.FeedService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideFeedServiceProvidesAdapter extends ProvidesBinding<FeedService>
    implements Provider<FeedService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvideFeedServiceProvidesAdapter(ApiModule module) {
    super("com.garrorix.app.data.api.service.FeedService", true, "com.garrorix.app.modules.ApiModule", "provideFeedService");
    this.module = module;
    // Library mode stops the graph from reporting this binding as unused when no injection site
    // asks for FeedService.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public FeedService get() {
    return module.provideFeedService(restAdapterBinding.get());
  }
}
