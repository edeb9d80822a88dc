/*
 * Wraps UpyunApiModule.provideUpyunInfo as a Dagger 1 binding: attach() looks up the
 * SharedPreferences binding through the linker, and each get() fetches that dependency and calls
 * the module method with it. attach() must run before get(), since sharedPreferencesBinding stays
 * null until then.
 */
package com.garrorix.app.modules;

import android.content.SharedPreferences;

import com.garrorix.app.data.api.model.upyun.UpyunInfo;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link Binding Binding&lt;UpyunInfo&gt;} implementation which satisfies a dependency
 * on the provider method {@link com.garrorix.app.modules.UpyunApiModule#provideUpyunInfo(android.content.SharedPreferences)}.
 */
public final class UpyunApiModule$$ModuleAdapter$ProvideUpyunInfoProvidesAdapter extends ProvidesBinding<UpyunInfo>
    implements Provider<UpyunInfo> {
  private final UpyunApiModule module;
  private Binding<SharedPreferences> sharedPreferencesBinding;

  public UpyunApiModule$$ModuleAdapter$ProvideUpyunInfoProvidesAdapter(UpyunApiModule module) {
    // false marks the binding unscoped, so the graph calls get() for every injection and each
    // caller receives a newly built UpyunInfo.
    super("com.garrorix.app.data.api.model.upyun.UpyunInfo", false, "com.garrorix.app.modules.UpyunApiModule", "provideUpyunInfo");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    sharedPreferencesBinding = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", UpyunApiModule.class, getClass().getClassLoader());
  }

  @Override
  public UpyunInfo get() {
    return module.provideUpyunInfo(sharedPreferencesBinding.get());
  }
}
