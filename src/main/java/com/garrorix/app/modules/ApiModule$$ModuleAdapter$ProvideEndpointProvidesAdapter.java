/*
 * Supplies the singleton Endpoint that the notify-URL and RestAdapter providers read, by calling
 * ApiModule.provideEndpoint with the linked Application. attach must run before get so that
 * applicationBinding is set.
 */
package com.garrorix.app.modules;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.Endpoint;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideEndpointProvidesAdapter extends ProvidesBinding<Endpoint>
    implements Provider<Endpoint> {
  private final ApiModule module;
  private Binding<Application> applicationBinding;

  public ApiModule$$ModuleAdapter$ProvideEndpointProvidesAdapter(ApiModule module) {
    super("retrofit.Endpoint", true, "com.garrorix.app.modules.ApiModule", "provideEndpoint");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key puts the ForApplication qualifier in front of the type. Only an Application bound
    // with that qualifier satisfies it; an unqualified Application binding would not match.
    applicationBinding = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public Endpoint get() {
    return module.provideEndpoint(applicationBinding.get());
  }
}
