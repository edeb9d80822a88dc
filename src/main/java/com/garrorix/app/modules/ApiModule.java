/*
 * Builds the networking stack for the app's REST API as singletons. An Endpoint taken from a
 * system property, an OkHttp-backed Client, an ErrorHandler and a Gson converter with custom type
 * adapters feed one RestAdapter, and each service interface is created from that RestAdapter. The
 * graph calls these methods through per-method provider adapters and resolves each parameter from
 * another binding, so parameter types and qualifiers must match a bound key exactly. Every method
 * is singleton-scoped, so all services share the same endpoint, client, headers and converter.
 */
package com.garrorix.app.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garrorix.app.core.qualifier.AccessToken;
import com.garrorix.app.core.qualifier.ClientId;
import com.garrorix.app.data.api.ApiHeaders;
import com.garrorix.app.data.api.EnumSerializer;
import com.garrorix.app.data.api.GarrorixFeedDeserializer;
import com.garrorix.app.data.api.GarrorixNotificationDeserializer;
import com.garrorix.app.data.api.SearchHotDeserializer;
import com.garrorix.app.data.api.UserActivityStateSerializer;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixNotification;
import com.garrorix.app.data.api.model.SearchHot;
import com.garrorix.app.data.api.service.CommentService;
import com.garrorix.app.data.api.service.EnjoyService;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.api.service.RankingListService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.api.service.GarrorixService;
import com.garrorix.app.data.api.service.SettingService;
import com.garrorix.app.data.api.service.StatistLogService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.model.enums.OrderState;
import com.garrorix.app.data.model.enums.UserActivityState;
import com.garrorix.app.ui.personaltailor.model.AlipayNotifyUrl;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * The module holds no fields. Each provider builds its object only from its parameters, system
 * properties or constant defaults.
 */
public class ApiModule {

    @Provides
    @Singleton
    Endpoint provideEndpoint(Application application) {
        // The URL comes from the garrorix.endpoint system property, or the built-in default when
        // the property is unset. It is read once because the result is a singleton, so changing
        // the property later has no effect.
        return Endpoints.newFixedEndpoint(System.getProperty("garrorix.endpoint", "https://api.example"));
    }

    @Provides
    @Singleton
    AlipayNotifyUrl provideAlipayNotifyUrl(Endpoint endpoint) {
        // The test endpoint gets its own payment notify host
        if (endpoint.getUrl().equals("https://api-test.example")) {
            // The comparison uses exact string equality, so a test URL with a trailing slash or a
            // different scheme falls through to the else branch.
            return new AlipayNotifyUrl("http://203.0.113.10:8000");
        } else {
            // For any other endpoint, the notify URL comes from the
            // garrorix.alipay.notify.endpoint property, or its default when the property is unset.
            return new AlipayNotifyUrl(System.getProperty("garrorix.alipay.notify.endpoint", "https://payments.example"));
        }
    }

    @Provides
    @Singleton
    Client provideClient(OkHttpClient okHttpClient) {
        // Wraps the injected OkHttpClient so that retrofit sends requests through it. Settings on
        // that OkHttpClient therefore apply to every service created below.
        return new OkClient(okHttpClient);
    }

    @Provides
    @Singleton
    ErrorHandler provideErrorHandler() {
        // Passes this module to ApiModuleClosure. The resulting handler becomes the error handler
        // of the RestAdapter built in provideRestAdapter.
        return new ApiModuleClosure(this);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Each registerTypeAdapter ties one exact type to its custom serializer or deserializer.
        // Gson applies these only to that exact type, not to its subclasses, and uses default
        // handling for every other type.
        return new GsonBuilder()
                .registerTypeAdapter(GarrorixFeed.class, new GarrorixFeedDeserializer())
                .registerTypeAdapter(GarrorixNotification.class, new GarrorixNotificationDeserializer())
                .registerTypeAdapter(SearchHot.class, new SearchHotDeserializer())
                .registerTypeAdapter(OrderState.class, new EnumSerializer())
                .registerTypeAdapter(UserActivityState.class, new UserActivityStateSerializer())
                .create();
    }

    @Provides
    @Singleton
    GsonConverter provideGsonConverter(Gson gson) {
        // The converter uses the configured Gson, so the custom adapters apply to request and
        // response bodies on every service.
        return new GsonConverter(gson);
    }

    @Provides
    @Singleton
    RestAdapter provideRestAdapter(Endpoint endpoint, Client client, ErrorHandler errorHandler, GsonConverter converter,
                                   @AccessToken String accessToken, @ClientId String versionCode) {
        // Every service below is created from this one adapter.
        RestAdapter.Builder builder = new RestAdapter.Builder();
        // ApiHeaders receives the access token and the ClientId-qualified string once, at
        // construction. Those values stay fixed for the life of this singleton adapter.
        builder.setEndpoint(endpoint)
                .setClient(client)
                .setErrorHandler(errorHandler)
                .setConverter(converter)
                .setRequestInterceptor(new ApiHeaders(accessToken, versionCode));
        return builder.build();
    }

    @Provides
    @Singleton
    FeedService provideFeedService(RestAdapter restAdapter) {
        // restAdapter.create returns a proxy implementing the interface. Its annotated methods
        // become HTTP calls against the shared endpoint, client and converter.
        return restAdapter.create(FeedService.class);
    }

    @Provides
    @Singleton
    UserService provideUserService(RestAdapter restAdapter) {
        return restAdapter.create(UserService.class);
    }

    @Provides
    @Singleton
    OAuthService provideOAuthService(RestAdapter restAdapter) {
        return restAdapter.create(OAuthService.class);
    }

    @Provides
    @Singleton
    GarrorixService provideGarrorixService(RestAdapter restAdapter) {
        return restAdapter.create(GarrorixService.class);
    }

    @Provides
    @Singleton
    MetaDataService provideMetaDataService(RestAdapter restAdapter) {
        return restAdapter.create(MetaDataService.class);
    }

    @Provides
    @Singleton
    RestaurantService provideRestaurantService(RestAdapter restAdapter) {
        return restAdapter.create(RestaurantService.class);
    }

    @Provides
    @Singleton
    RankingListService provideRankingListService(RestAdapter restAdapter) {
        return restAdapter.create(RankingListService.class);
    }

    @Provides
    @Singleton
    CommentService provideCommentService(RestAdapter restAdapter) {
        return restAdapter.create(CommentService.class);
    }

    @Provides
    @Singleton
    NotificationService provideNotificationService(RestAdapter restAdapter) {
        return restAdapter.create(NotificationService.class);
    }

    @Provides
    @Singleton
    FavoritesService provideFavoritesService(RestAdapter restAdapter) {
        return restAdapter.create(FavoritesService.class);
    }

    @Provides
    @Singleton
    SettingService provideSettingService(RestAdapter restAdapter) {
        return restAdapter.create(SettingService.class);
    }

    @Provides
    @Singleton
    StatistLogService provideStatistLogService(RestAdapter restAdapter) {
        return restAdapter.create(StatistLogService.class);
    }

    @Provides
    @Singleton
    UserActivityService providePersonalTailorService(RestAdapter restAdapter) {
        // The method name differs from the returned type. The graph binds the result under
        // UserActivityService, so injection sites must ask for that type.
        return restAdapter.create(UserActivityService.class);
    }

    @Provides
    @Singleton
    EnjoyService provideEnjoyService(RestAdapter restAdapter) {
        return restAdapter.create(EnjoyService.class);
    }
}
