/*
 * Wraps UpyunApiModule.provideUpyunService as a Dagger 1 binding: attach() resolves the Retrofit
 * Client binding through the linker, and get() passes that client to the module method to build
 * the service proxy.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.UpyunService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * A {@link Binding Binding&lt;UpyunService&gt;} implementation which satisfies a dependency
 * on the provider method {@link com.garrorix.app.modules.UpyunApiModule#provideUpyunService(retrofit.client.Client)}.
 */
public final class UpyunApiModule$$ModuleAdapter$ProvideUpyunServiceProvidesAdapter extends ProvidesBinding<UpyunService>
    implements Provider<UpyunService> {
  private final UpyunApiModule module;
  private Binding<Client> clientBinding;

  public UpyunApiModule$$ModuleAdapter$ProvideUpyunServiceProvidesAdapter(UpyunApiModule module) {
    // true marks the binding as singleton, so the graph keeps the first UpyunService obtained here
    // and reuses it, matching @Singleton on the provider method.
    super("com.garrorix.app.data.api.service.UpyunService", true, "com.garrorix.app.modules.UpyunApiModule", "provideUpyunService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    clientBinding = (Binding<Client>) linker.requestBinding("retrofit.client.Client", UpyunApiModule.class, getClass().getClassLoader());
  }

  @Override
  public UpyunService get() {
    return module.provideUpyunService(clientBinding.get());
  }
}
