/*
 * Keeps the signed-in user's session and profile. The OAuth token goes in SecurePreferences keyed
 * by a string built from device properties. The user id goes in plain SharedPreferences under the
 * same preference name, and the profile object goes in CacheManager. isLoggedIn needs both a
 * non-empty token and an id other than -1, and logout resets both. saveUser writes the profile on
 * an io thread without reporting back. loadUser returns an Observable that reads on io and
 * delivers on the main thread, while getCachedUser reads on the calling thread.
 */
package com.garrorix.app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.prefs.SecurePreferences;
import com.garrorix.app.data.provider.ContentProviderHelper;
import com.garrorix.app.utils.Strings;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class UserManager {

    Context context;

    private final SharedPreferences prefs;
    /**
     * One editor is created once and reused by every setUserId call.
     */
    private final SharedPreferences.Editor prefsEditor;
    private final SecurePreferences securePrefs;

    final CacheManager cacheManager;

    public UserManager(Context context) {
        this.context = context;

        prefs = this.context.getSharedPreferences("user_shared_pref", Context.MODE_PRIVATE);
        // The key is computed once here, from manufacturer, model and OS version, so it is tied to
        // the current device and OS release.
        securePrefs = new SecurePreferences(this.context, "user_shared_pref", deviceKey(), true);
        prefsEditor = prefs.edit();
        cacheManager = CacheManager.getInstance(this.context);
    }

    // Key for the secure preferences, derived from the device properties
    private String deviceKey() {
        String apiKey = "com.garrorix.app.api";
        // Manufacturer and model are cut to 20 characters each, then the release string and the
        // SDK level digits are appended, e.g. SDK 23 adds "23" at the end.
        return apiKey + Strings.truncate(Build.MANUFACTURER, 20) + Strings.truncate(Build.MODEL, 20)
                + Build.VERSION.RELEASE + Build.VERSION.SDK_INT;
    }

    public String getOauthToken() {
        String token;
        try {
            token = securePrefs.get("user_oauth_");
        } catch (SecurePreferences.SecurePreferencesException e) {
            // A read failure is treated like a missing token, and both become "", so callers never
            // receive null.
            token = null;
        }
        return token == null ? "" : token;
    }

    public UserManager setOauthToken(String token) {
        // Null or empty tokens are ignored, so this cannot clear the token; logout writes ""
        // directly instead.
        if (!TextUtils.isEmpty(token)) {
            securePrefs.put("user_oauth_", token);
        }
        return this;
    }

    public UserManager setUserId(long userId) {
        prefsEditor.putLong("user_id", userId);
        // apply writes to disk in the background, but getUserId on the same preferences sees the
        // new value immediately.
        prefsEditor.apply();
        return this;
    }

    public long getUserId() {
        // -1 means no user, both as the default and as the value logout stores.
        return prefs.getLong("user_id", -1);
    }

    public boolean isLoggedIn() {
        String oauth = getOauthToken();
        long id = getUserId();
        return !TextUtils.isEmpty(oauth) && id != -1;
    }

    public void saveUser(final GarrorixUser user) {
        Observable.create(new Observable.OnSubscribe<GarrorixUser>() {
            @Override
            public void call(Subscriber<? super GarrorixUser> subscriber) {
                try {
                    cacheManager.put("_garrorix_user_", user, null);
                    ContentProviderHelper.saveUserState(UserManager.this, context.getContentResolver());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .subscribe(Actions.empty(), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.d(throwable, "save user failed");
            }
        });
    }


    public Observable<GarrorixUser> loadUser() {
        return Observable.create(new Observable.OnSubscribe<GarrorixUser>() {
            @Override
            public void call(Subscriber<? super GarrorixUser> subscriber) {
                try {
                    // Runs on an io thread and delivers on the main thread, so subscribers may
                    // update views directly.
                    subscriber.onNext((GarrorixUser) cacheManager.get("_garrorix_user_", GarrorixUser.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    public GarrorixUser getCachedUser() {
        // Reads on the calling thread, unlike loadUser.
        return (GarrorixUser) cacheManager.get("_garrorix_user_", GarrorixUser.class);
    }

    public boolean hasCachedUser() {
        return cacheManager.contains("_garrorix_user_");
    }

    /**
     * getOauthToken then returns "" and getUserId -1, so isLoggedIn becomes false; the cached
     * profile is not removed, so hasCachedUser can still return true.
     */
    public void logout() {
        setUserId(-1);
        securePrefs.put("user_oauth_", "");
    }

}
