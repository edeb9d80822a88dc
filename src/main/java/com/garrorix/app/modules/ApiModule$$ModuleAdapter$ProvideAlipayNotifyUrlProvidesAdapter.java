/*
 * Supplies the singleton AlipayNotifyUrl to the dependency graph by handing the linked Endpoint to
 * ApiModule.provideAlipayNotifyUrl. The graph must call attach before get, because get reads
 * endpointBinding and that field stays null until linking fills it.
 */
package com.garrorix.app.modules;

import com.garrorix.app.ui.personaltailor.model.AlipayNotifyUrl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.Endpoint;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideAlipayNotifyUrlProvidesAdapter extends ProvidesBinding<AlipayNotifyUrl>
    implements Provider<AlipayNotifyUrl> {
  private final ApiModule module;
  private Binding<Endpoint> endpointBinding;

  public ApiModule$$ModuleAdapter$ProvideAlipayNotifyUrlProvidesAdapter(ApiModule module) {
    // The true flag marks the binding as singleton, so the graph keeps one AlipayNotifyUrl and
    // calls the module method once.
    super("com.garrorix.app.ui.personaltailor.model.AlipayNotifyUrl", true, "com.garrorix.app.modules.ApiModule", "provideAlipayNotifyUrl");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key is the unqualified Endpoint type, so the linker resolves it to the binding that
    // provideEndpoint supplies.
    endpointBinding = (Binding<Endpoint>) linker.requestBinding("retrofit.Endpoint", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public AlipayNotifyUrl get() {
    return module.provideAlipayNotifyUrl(endpointBinding.get());
  }
}
