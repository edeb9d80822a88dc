/*
 * Registers with Dagger's object graph how to build each binding that DataModule provides.
 * getBindings gives the group one adapter per binding, keyed by type name, or for qualified
 * strings by "@qualifier()/type". Each adapter works in three stages: attach asks the Linker for
 * the bindings it depends on, getDependencies reports them so the graph can be checked, and get
 * resolves them and calls the matching DataModule method. attach must run before get, because the
 * dependency fields stay null until then.
 */
package com.garrorix.app.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.notification.MiPushHelper;
import com.garrorix.app.utils.FavCache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * Tells the object graph how to create the bindings provided by {@code DataModule}, and which
 * modules it brings in.
 */
public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {

  /**
   * Empty: this module names no classes as injection entry points.
   */
  private static final String[] INJECTS = new String[0];
  /**
   * No static fields are injected.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  /**
   * Installing DataModule also installs these three modules.
   */
  private static final Class<?>[] INCLUDES = { ApiModule.class, LocationModule.class, AnalyticsModule.class };

  public DataModule$$ModuleAdapter() {
    // The false before INCLUDES means this module does not override other modules' bindings.
    // complete is false, so it may depend on bindings it doesn't provide, such as the
    // @ForApplication Application. library is true, so provided bindings that nothing uses are not
    // reported as errors.
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Builds a DataModule through its implicit no-argument constructor when the graph needs an
   * instance it was not given.
   */
  @Override public DataModule newModule() {
    return new DataModule();
  }

  /**
   * Each key must match, character for character, the key other adapters pass to requestBinding.
   * FavCache, for instance, finds CacheManager only because its request uses the same string that
   * is registered here.
   */
  @Override public void getBindings(BindingsGroup bindings, DataModule module) {
    bindings.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.squareup.picasso.Picasso", new ProvidePicassoProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.core.UserManager", new ProvideUserManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.cache.CacheManager", new ProvideCacheManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.utils.FavCache", new ProvideFavCacheProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.core.LocalManManager", new ProvideLocalManManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.ui.notification.MiPushHelper", new ProvideMiPushHelperProvidesAdapter(module));
    // A qualified key puts the annotation, with empty parentheses for no members, before a slash
    // and the type, so the two String bindings don't collide.
    bindings.contributeProvidesBinding("@com.garrorix.app.core.qualifier.AccessToken()/java.lang.String", new ProvideAccessTokenProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.garrorix.app.core.qualifier.ClientId()/java.lang.String", new ProvideClientIdProvidesAdapter(module));
  }

  /**
   * Every adapter below has this shape; only the dependencies and the module method change.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences>
      implements Provider<SharedPreferences> {
    private final DataModule module;
    /**
     * Filled by attach; null until the Linker has run.
     */
    private Binding<Application> application;

    public ProvideSharedPreferencesProvidesAdapter(DataModule module) {
      // The key, the singleton flag, and the module class and method named in error messages. true
      // makes the graph keep the first instance and return it on later requests.
      super("android.content.SharedPreferences", true, "com.garrorix.app.modules.DataModule", "provideSharedPreferences");
      this.module = module;
      // Lets the binding go unused without a graph error.
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The Application comes from another module under the ForApplication qualifier; no adapter
      // here provides it.
      application = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only provision dependencies are reported; there are no members to inject into the result.
      getBindings.add(application);
    }

    @Override
    public SharedPreferences get() {
      // Resolves the Application on each call, but because the binding is a singleton the graph
      // calls this only once.
      return module.provideSharedPreferences(application.get());
    }
  }

  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient>
      implements Provider<OkHttpClient> {
    private final DataModule module;

    /**
     * No dependencies, so attach and getDependencies keep the base class's empty behaviour.
     */
    public ProvideOkHttpClientProvidesAdapter(DataModule module) {
      super("com.squareup.okhttp.OkHttpClient", true, "com.garrorix.app.modules.DataModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OkHttpClient get() {
      return module.provideOkHttpClient();
    }
  }

  public static final class ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso>
      implements Provider<Picasso> {
    private final DataModule module;
    private Binding<Application> application;

    public ProvidePicassoProvidesAdapter(DataModule module) {
      super("com.squareup.picasso.Picasso", true, "com.garrorix.app.modules.DataModule", "providePicasso");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported so the graph can check that the Application binding exists before first use.
      getBindings.add(application);
    }

    @Override
    public Picasso get() {
      return module.providePicasso(application.get());
    }
  }

  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus>
      implements Provider<Bus> {
    private final DataModule module;

    public ProvideBusProvidesAdapter(DataModule module) {
      // The same no-dependency shape as the OkHttpClient adapter.
      super("com.squareup.otto.Bus", true, "com.garrorix.app.modules.DataModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Bus get() {
      return module.provideBus();
    }
  }

  public static final class ProvideUserManagerProvidesAdapter extends ProvidesBinding<UserManager>
      implements Provider<UserManager> {
    private final DataModule module;
    private Binding<Application> application;

    public ProvideUserManagerProvidesAdapter(DataModule module) {
      // UserManager is a singleton, which lets the unscoped access-token binding below read one
      // shared object.
      super("com.garrorix.app.core.UserManager", true, "com.garrorix.app.modules.DataModule", "provideUserManager");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public UserManager get() {
      return module.provideUserManager(application.get());
    }
  }

  public static final class ProvideCacheManagerProvidesAdapter extends ProvidesBinding<CacheManager>
      implements Provider<CacheManager> {
    private final DataModule module;
    private Binding<Application> application;

    public ProvideCacheManagerProvidesAdapter(DataModule module) {
      super("com.garrorix.app.data.cache.CacheManager", true, "com.garrorix.app.modules.DataModule", "provideCacheManager");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public CacheManager get() {
      return module.provideCacheManager(application.get());
    }
  }

  public static final class ProvideFavCacheProvidesAdapter extends ProvidesBinding<FavCache>
      implements Provider<FavCache> {
    private final DataModule module;
    private Binding<CacheManager> cacheManager;

    public ProvideFavCacheProvidesAdapter(DataModule module) {
      super("com.garrorix.app.utils.FavCache", true, "com.garrorix.app.modules.DataModule", "provideFavCache");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requests CacheManager by the unqualified key registered in getBindings, so FavCache is
      // built on the same singleton CacheManager that other injectees receive.
      cacheManager = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cacheManager);
    }

    @Override
    public FavCache get() {
      return module.provideFavCache(cacheManager.get());
    }
  }

  public static final class ProvideLocalManManagerProvidesAdapter extends ProvidesBinding<LocalManManager>
      implements Provider<LocalManManager> {
    private final DataModule module;
    private Binding<Application> application;

    public ProvideLocalManManagerProvidesAdapter(DataModule module) {
      super("com.garrorix.app.core.LocalManManager", true, "com.garrorix.app.modules.DataModule", "provideLocalManManager");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public LocalManManager get() {
      return module.provideLocalManManager(application.get());
    }
  }

  public static final class ProvideMiPushHelperProvidesAdapter extends ProvidesBinding<MiPushHelper>
      implements Provider<MiPushHelper> {
    private final DataModule module;
    private Binding<Application> application;
    /**
     * This adapter depends on two bindings, and attach resolves both.
     */
    private Binding<UserManager> userManager;

    public ProvideMiPushHelperProvidesAdapter(DataModule module) {
      super("com.garrorix.app.ui.notification.MiPushHelper", true, "com.garrorix.app.modules.DataModule", "provideMiPushHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", DataModule.class, getClass().getClassLoader());
      // A plain unqualified key, so it resolves to this module's own singleton UserManager.
      userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
      getBindings.add(userManager);
    }

    @Override
    public MiPushHelper get() {
      // Arguments are passed in the module method's order: Application first, then UserManager.
      return module.provideMiPushHelper(application.get(), userManager.get());
    }
  }

  public static final class ProvideAccessTokenProvidesAdapter extends ProvidesBinding<String>
      implements Provider<String> {
    private final DataModule module;
    private Binding<UserManager> userManager;

    public ProvideAccessTokenProvidesAdapter(DataModule module) {
      // The singleton flag is false, so every injection calls provideAccessToken again. Each
      // injection therefore sees the token UserManager holds at that moment, not one cached at
      // first use.
      super("@com.garrorix.app.core.qualifier.AccessToken()/java.lang.String", false, "com.garrorix.app.modules.DataModule", "provideAccessToken");
      this.module = module;
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The UserManager is reported as a dependency even though this binding itself isn't a
      // singleton.
      getBindings.add(userManager);
    }

    @Override
    public String get() {
      return module.provideAccessToken(userManager.get());
    }
  }

  public static final class ProvideClientIdProvidesAdapter extends ProvidesBinding<String>
      implements Provider<String> {
    private final DataModule module;

    public ProvideClientIdProvidesAdapter(DataModule module) {
      // Also not a singleton, though its value comes only from build configuration.
      super("@com.garrorix.app.core.qualifier.ClientId()/java.lang.String", false, "com.garrorix.app.modules.DataModule", "provideClientId");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public String get() {
      // Needs no other binding; the module computes the value by itself.
      return module.provideClientId();
    }
  }
}
