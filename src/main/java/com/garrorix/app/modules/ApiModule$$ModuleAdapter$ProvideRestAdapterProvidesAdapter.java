/*
 * Builds the RestAdapter that the ApiModule service bindings request, by passing six resolved
 * dependencies to ApiModule.provideRestAdapter. attach looks up the endpoint, the HTTP client, the
 * error handler, the Gson converter and two qualified strings, and get reads each one and calls
 * the module method. attach must run before get, because the binding fields stay null until then.
 */
package com.garrorix.app.modules;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.Endpoint;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

public final class ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter>
  implements Provider<RestAdapter>
{
  private Binding<Endpoint> endpointBinding;
  private Binding<Client> clientBinding;
  private Binding<ErrorHandler> errorHandlerBinding;
  private Binding<GsonConverter> gsonConverterBinding;
  /**
   * Both fields are String bindings, and only the qualifier annotation in the requested key tells
   * them apart.
   */
  private Binding<String> accessTokenBinding;
  private Binding<String> clientIdBinding;
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter(ApiModule module)
  {
    super("retrofit.RestAdapter", true, "com.garrorix.app.modules.ApiModule", "provideRestAdapter");
    this.module = module;
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    this.endpointBinding = ((Binding)linker.requestBinding("retrofit.Endpoint", ApiModule.class, getClass().getClassLoader()));
    this.clientBinding = ((Binding)linker.requestBinding("retrofit.client.Client", ApiModule.class, getClass().getClassLoader()));
    this.errorHandlerBinding = ((Binding)linker.requestBinding("retrofit.ErrorHandler", ApiModule.class, getClass().getClassLoader()));
    this.gsonConverterBinding = ((Binding)linker.requestBinding("retrofit.converter.GsonConverter", ApiModule.class, getClass().getClassLoader()));
    // Keys take the form @qualifier()/type, so these two lookups reach different providers even
    // though both yield a String. Dropping the qualifier would request a plain String binding
    // instead.
    this.accessTokenBinding = ((Binding)linker.requestBinding("@com.garrorix.app.core.qualifier.AccessToken()/java.lang.String", ApiModule.class, getClass().getClassLoader()));
    this.clientIdBinding = ((Binding)linker.requestBinding("@com.garrorix.app.core.qualifier.ClientId()/java.lang.String", ApiModule.class, getClass().getClassLoader()));
  }

  public RestAdapter get()
  {
    // Argument order must match the parameter list of provideRestAdapter, with accessToken before
    // clientId. Both are Strings, so a swap would still compile.
    return this.module.provideRestAdapter(this.endpointBinding.get(), this.clientBinding.get(), this.errorHandlerBinding.get(), this.gsonConverterBinding.get(), this.accessTokenBinding.get(), this.clientIdBinding.get());
  }
}
