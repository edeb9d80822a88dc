/*
 * Supplies the singleton retrofit Client by passing the linked OkHttpClient into
 * ApiModule.provideClient, which wraps it. The graph calls attach first to resolve
 * okHttpClientBinding, and get depends on that field being set.
 */
package com.garrorix.app.modules;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideClientProvidesAdapter extends ProvidesBinding<Client>
    implements Provider<Client> {
  private final ApiModule module;
  private Binding<OkHttpClient> okHttpClientBinding;

  public ApiModule$$ModuleAdapter$ProvideClientProvidesAdapter(ApiModule module) {
    super("retrofit.client.Client", true, "com.garrorix.app.modules.ApiModule", "provideClient");
    this.module = module;
    // Library mode keeps the graph from flagging this binding as unused when nothing injects a
    // Client directly.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    okHttpClientBinding = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public Client get() {
    return module.provideClient(okHttpClientBinding.get());
  }
}
