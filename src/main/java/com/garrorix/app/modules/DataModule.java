/*
 * Supplies the app-wide services: preferences, the HTTP client, the image loader, the event bus,
 * the user, cache and local managers, and the push helper, plus two qualified strings. Most are
 * built from the @ForApplication Application supplied by another module; FavCache needs
 * CacheManager, and MiPushHelper needs Application and UserManager. Every binding except the two
 * strings is @Singleton, so only those strings are recomputed on each injection.
 */
package com.garrorix.app.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garrorix.app.BuildConfig;
import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.qualifier.AccessToken;
import com.garrorix.app.core.qualifier.ClientId;
import com.garrorix.app.core.qualifier.ForApplication;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.notification.MiPushHelper;
import com.garrorix.app.utils.FavCache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * The app-wide bindings no other module provides, and the modules nothing else includes.
 */
public class DataModule {

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(@ForApplication Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // Connection attempts give up after 15 seconds, and reads give up after 20 seconds without
        // data.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        return client;
    }

    @Provides
    @Singleton
    Picasso providePicasso(@ForApplication Application application) {
        return Picasso.with(application);
    }

    @Provides
    @Singleton
    Bus provideBus() {
        // Takes the bus from BusProvider rather than constructing one here.
        return BusProvider.getBus();
    }

    @Provides
    @Singleton
    UserManager provideUserManager(@ForApplication Application application) {
        return new UserManager(application);
    }

    @Provides
    @Singleton
    CacheManager provideCacheManager(@ForApplication Application application) {
        return CacheManager.getInstance(application);
    }

    @Provides
    @Singleton
    FavCache provideFavCache(CacheManager cacheManager) {
        return new FavCache(cacheManager);
    }

    @Provides
    @Singleton
    LocalManManager provideLocalManManager(@ForApplication Application application) {
        return new LocalManManager(application);
    }

    @Provides
    @Singleton
    MiPushHelper provideMiPushHelper(@ForApplication Application application, UserManager userManager) {
        return new MiPushHelper(application, userManager);
    }

    @Provides
    @AccessToken
    String provideAccessToken(UserManager userManager) {
        // Unscoped, so a class injected before sign-in keeps the value it got then, even after the
        // token changes.
        return userManager.getOauthToken();
    }

    @Provides
    @ClientId
    String provideClientId() {
        // The version code as decimal text; for example, code 42 gives "42".
        return String.valueOf(BuildConfig.VERSION_CODE);
    }
}
