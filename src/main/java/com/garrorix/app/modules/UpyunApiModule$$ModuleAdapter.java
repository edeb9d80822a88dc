/*
 * Registers UpyunApiModule's two provider methods with the Dagger 1 graph: getBindings adds one
 * adapter per method under its type key, and newModule() supplies the instance those adapters call
 * into.
 */
package com.garrorix.app.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Tells the object graph how to create the bindings provided by {@code UpyunApiModule}.
 */
public final class UpyunApiModule$$ModuleAdapter extends ModuleAdapter<UpyunApiModule> {

  // Modules included by this module.
  private static final Class<?>[] INCLUDES = {
  };

  // The injectable types of {@code UpyunApiModule}.
  private static final String[] INJECTABLE_TYPES = {
  };

  // Classes with static injections.
  private static final Class<?>[] STATIC_INJECTIONS = { } ;

  public UpyunApiModule$$ModuleAdapter() {
    // The final true marks the module as a library, so unused bindings are not reported; complete
    // is false because SharedPreferences and Client must come from other modules.
    super(UpyunApiModule.class, INJECTABLE_TYPES, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public UpyunApiModule newModule() {
    return new UpyunApiModule();
  }

  @Override public void getBindings(BindingsGroup map, UpyunApiModule module) {
    map.contributeProvidesBinding("com.garrorix.app.data.api.model.upyun.UpyunInfo", new UpyunApiModule$$ModuleAdapter$ProvideUpyunInfoProvidesAdapter(module));
    map.contributeProvidesBinding("com.garrorix.app.data.api.service.UpyunService", new UpyunApiModule$$ModuleAdapter$ProvideUpyunServiceProvidesAdapter(module));
  }

}
