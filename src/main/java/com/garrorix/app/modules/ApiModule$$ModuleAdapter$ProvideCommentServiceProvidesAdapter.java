/*
 * Supplies the singleton CommentService by asking ApiModule.provideCommentService to build it from
 * the linked RestAdapter. attach resolves the RestAdapter binding and must run before get reads
 * restAdapterBinding.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.CommentService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideCommentServiceProvidesAdapter extends ProvidesBinding<CommentService>
    implements Provider<CommentService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvideCommentServiceProvidesAdapter(ApiModule module) {
    super("com.garrorix.app.data.api.service.CommentService", true, "com.garrorix.app.modules.ApiModule", "provideCommentService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Each service adapter shown here requests this same RestAdapter key. The services therefore
    // share one adapter with the same endpoint, client, converter and headers.
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public CommentService get() {
    return module.provideCommentService(restAdapterBinding.get());
  }
}
