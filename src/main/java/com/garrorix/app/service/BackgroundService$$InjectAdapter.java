/*
 * Supplies BackgroundService instances and fills their thirteen injected fields for Dagger's
 * runtime object graph. The linker first calls attach, which resolves one Binding per dependency
 * from its fully qualified type key. After that, get builds a new service with the no-argument
 * constructor and passes it to injectMembers, which reads every binding and assigns the matching
 * package-private field. attach must run before get or injectMembers, because until then every
 * binding field is null and injection would fail.
 */
package com.garrorix.app.service;

import android.content.SharedPreferences;

import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.api.service.StatistLogService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.utils.FavCache;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class BackgroundService$$InjectAdapter extends Binding<BackgroundService>
    implements MembersInjector<BackgroundService>, Provider<BackgroundService> {
  private Binding<NotificationService> notificationServiceBinding;
  private Binding<MetaDataService> metaDataServiceBinding;
  private Binding<OAuthService> oAuthServiceBinding;
  private Binding<RestaurantService> restaurantServiceBinding;
  private Binding<FavoritesService> favoritesServiceBinding;
  private Binding<StatistLogService> statistLogServiceBinding;
  private Binding<SharedPreferences> preferencesBinding;
  private Binding<GarrorixLocationManager> locationManagerBinding;
  private Binding<UserActivityService> userActivityServiceBinding;
  private Binding<Bus> busBinding;
  private Binding<CacheManager> cacheManagerBinding;
  private Binding<LocalManManager> localManManagerBinding;
  private Binding<FavCache> favCacheBinding;

  public BackgroundService$$InjectAdapter() {
    // The first key is the one the graph uses to hand out whole instances, and the "members/" key
    // is the one used when only field injection is requested on an existing object. NOT_SINGLETON
    // means every get call builds a fresh service instead of reusing one.
    super("com.garrorix.app.service.BackgroundService", "members/com.garrorix.app.service.BackgroundService", NOT_SINGLETON, BackgroundService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names its dependency by type key and passes BackgroundService as the requesting
    // class, which the linker reports if the key cannot be resolved. The casts are unchecked
    // because requestBinding returns an untyped Binding, which is why the warning is suppressed
    // above.
    notificationServiceBinding = (Binding<NotificationService>) linker.requestBinding("com.garrorix.app.data.api.service.NotificationService", BackgroundService.class, getClass().getClassLoader());
    metaDataServiceBinding = (Binding<MetaDataService>) linker.requestBinding("com.garrorix.app.data.api.service.MetaDataService", BackgroundService.class, getClass().getClassLoader());
    oAuthServiceBinding = (Binding<OAuthService>) linker.requestBinding("com.garrorix.app.data.api.service.OAuthService", BackgroundService.class, getClass().getClassLoader());
    restaurantServiceBinding = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", BackgroundService.class, getClass().getClassLoader());
    favoritesServiceBinding = (Binding<FavoritesService>) linker.requestBinding("com.garrorix.app.data.api.service.FavoritesService", BackgroundService.class, getClass().getClassLoader());
    statistLogServiceBinding = (Binding<StatistLogService>) linker.requestBinding("com.garrorix.app.data.api.service.StatistLogService", BackgroundService.class, getClass().getClassLoader());
    preferencesBinding = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", BackgroundService.class, getClass().getClassLoader());
    locationManagerBinding = (Binding<GarrorixLocationManager>) linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", BackgroundService.class, getClass().getClassLoader());
    userActivityServiceBinding = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", BackgroundService.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BackgroundService.class, getClass().getClassLoader());
    cacheManagerBinding = (Binding<CacheManager>) linker.requestBinding("com.garrorix.app.data.cache.CacheManager", BackgroundService.class, getClass().getClassLoader());
    localManManagerBinding = (Binding<LocalManManager>) linker.requestBinding("com.garrorix.app.core.LocalManManager", BackgroundService.class, getClass().getClassLoader());
    favCacheBinding = (Binding<FavCache>) linker.requestBinding("com.garrorix.app.utils.FavCache", BackgroundService.class, getClass().getClassLoader());
  }

  @Override
  public BackgroundService get() {
    // Building the object with its constructor does not run onCreate, so the service's fields hold
    // values only because injectMembers runs next.
    BackgroundService result = new BackgroundService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BackgroundService object) {
    // Each field receives whatever its binding returns at this moment, whether a shared or a new
    // object, depending on how that type is bound in the graph.
    object.notificationService = notificationServiceBinding.get();
    object.metaDataService = metaDataServiceBinding.get();
    object.oAuthService = oAuthServiceBinding.get();
    object.restaurantService = restaurantServiceBinding.get();
    object.favoritesService = favoritesServiceBinding.get();
    object.statistLogService = statistLogServiceBinding.get();
    object.preferences = preferencesBinding.get();
    object.locationManager = locationManagerBinding.get();
    object.userActivityService = userActivityServiceBinding.get();
    object.bus = busBinding.get();
    object.cacheManager = cacheManagerBinding.get();
    object.localManManager = localManManagerBinding.get();
    object.favCache = favCacheBinding.get();
  }
}
