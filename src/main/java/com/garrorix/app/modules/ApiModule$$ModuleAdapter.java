/*
 * Describes ApiModule to the Dagger 1 runtime and registers the providers it offers. The
 * constructor passes the module's metadata, and newModule creates a default ApiModule. getBindings
 * adds one binding per provided key, and every binding shares the same module instance. The user,
 * restaurant, setting, statistics log and Garrorix service bindings each depend on the RestAdapter
 * binding, which in turn depends on the endpoint, client, error handler and converter bindings
 * registered here.
 */
package com.garrorix.app.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule>
{
  /**
   * No members-injection entry points are declared, so this module adds bindings to a graph
   * without listing classes of its own to inject.
   */
  private static final String[] INJECTS = new String[0];
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  /**
   * Including UpyunApiModule adds its bindings to any graph that installs this module.
   */
  private static final Class<?>[] INCLUDES = { UpyunApiModule.class };

  public ApiModule$$ModuleAdapter()
  {
    // The arguments are: module class, entry points, static injections, overrides=false, includes,
    // complete=false and library=true. complete=false allows dependencies such as the AccessToken
    // and ClientId strings to come from other modules, and library=true keeps unused bindings from
    // being reported.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public ApiModule newModule()
  {
    return new ApiModule();
  }

  public void getBindings(BindingsGroup bindings, ApiModule module)
  {
    bindings.contributeProvidesBinding("retrofit.Endpoint", new ApiModule$$ModuleAdapter$ProvideEndpointProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.ui.personaltailor.model.AlipayNotifyUrl", new ApiModule$$ModuleAdapter$ProvideAlipayNotifyUrlProvidesAdapter(module));
    bindings.contributeProvidesBinding("retrofit.client.Client", new ApiModule$$ModuleAdapter$ProvideClientProvidesAdapter(module));
    bindings.contributeProvidesBinding("retrofit.ErrorHandler", new ApiModule$$ModuleAdapter$ProvideErrorHandlerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.google.gson.Gson", new ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter(module));
    bindings.contributeProvidesBinding("retrofit.converter.GsonConverter", new ApiModule$$ModuleAdapter$ProvideGsonConverterProvidesAdapter(module));
    // This binding answers the retrofit.RestAdapter key that the service adapters request in
    // attach. Changing the key here would leave those requests unresolved.
    bindings.contributeProvidesBinding("retrofit.RestAdapter", new ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.FeedService", new ApiModule$$ModuleAdapter$ProvideFeedServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.UserService", new ApiModule$$ModuleAdapter$ProvideUserServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.OAuthService", new ApiModule$$ModuleAdapter$ProvideOAuthServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.GarrorixService", new ApiModule$$ModuleAdapter$ProvideGarrorixServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.MetaDataService", new ApiModule$$ModuleAdapter$ProvideMetaDataServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.RestaurantService", new ApiModule$$ModuleAdapter$ProvideRestaurantServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.RankingListService", new ApiModule$$ModuleAdapter$ProvideRankingListServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.CommentService", new ApiModule$$ModuleAdapter$ProvideCommentServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.NotificationService", new ApiModule$$ModuleAdapter$ProvideNotificationServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.FavoritesService", new ApiModule$$ModuleAdapter$ProvideFavoritesServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.SettingService", new ApiModule$$ModuleAdapter$ProvideSettingServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.StatistLogService", new ApiModule$$ModuleAdapter$ProvideStaticsLogServiceProvidesAdapter(module));
    // Consumers inject the key, not the adapter's name, so this adapter serves
    // UserActivityService.
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.UserActivityService", new ApiModule$$ModuleAdapter$ProvidePersonalTailorServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.data.api.service.EnjoyService", new ApiModule$$ModuleAdapter$ProvideEnjoyServiceProvidesAdapter(module));
  }
}
