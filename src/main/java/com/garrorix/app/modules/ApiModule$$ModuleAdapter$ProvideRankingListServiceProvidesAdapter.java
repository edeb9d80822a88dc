/*
 * Supplies the singleton RankingListService to the graph. attach resolves the shared RestAdapter,
 * and get then calls ApiModule.provideRankingListService with it, so linking must finish before
 * get.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.RankingListService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideRankingListServiceProvidesAdapter extends ProvidesBinding<RankingListService>
    implements Provider<RankingListService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvideRankingListServiceProvidesAdapter(ApiModule module) {
    super("com.garrorix.app.data.api.service.RankingListService", true, "com.garrorix.app.modules.ApiModule", "provideRankingListService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public RankingListService get() {
    // Because of the singleton flag, this result is kept by the graph. Later injections of
    // RankingListService reuse it without calling the module again.
    return module.provideRankingListService(restAdapterBinding.get());
  }
}
