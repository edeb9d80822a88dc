/*
 * Wipes local user state on sign-out, in a fixed order inside logout. It removes a provider row
 * keyed by the user's nickname, social bindings, two preference stores, the user session, the
 * cache, push registration, web cookies and temp files, and ends with an app reset. Every later
 * step still runs if the provider delete fails.
 */
package com.garrorix.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.provider.GarrorixContentProvider;
import com.garrorix.app.ui.notification.MiPushHelper;

import javax.inject.Inject;

import timber.log.Timber;

public class LogoutUtil {

    private final Application application;
    private final SharedPreferences preferences;
    private final UserManager userManager;
    private final CacheManager cacheManager;
    private final MiPushHelper miPushHelper;

    @Inject
    public LogoutUtil(Application application, SharedPreferences preferences, UserManager userManager,
        CacheManager cacheManager, MiPushHelper miPushHelper) {
        this.application = application;
        this.preferences = preferences;
        this.userManager = userManager;
        this.cacheManager = cacheManager;
        this.miPushHelper = miPushHelper;
    }

    public void logout() {
        try {

            String condition = "name = ?";
            // Reads the cached user's nickname ahead of userManager.logout() below. If there is no
            // cached user, the exception is swallowed and logout carries on.
            String[] conditionArgs = new String[]{userManager.getCachedUser().getNickName()};
            int result = application.getContentResolver().delete(GarrorixContentProvider.contentUri, condition, conditionArgs);
            Timber.d("result======%d", result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SnsPreferencesHelper.getInstance(application).clearBindings();
        // The "app_settings" file is cleared along with the injected preferences; it holds the
        // auto-update flags that GarrorixUpdateHelper reads.
        SharedPreferences perferences = application.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        clearPreferences(preferences);
        clearPreferences(perferences);

        userManager.logout();
        cacheManager.clear();
        miPushHelper.unregisterPush();

        // CookieSyncManager.getInstance() throws unless createInstance has run, so the create call
        // must stay ahead of it.
        CookieSyncManager.createInstance(application);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();

		TempFileUtils.deleteTempFiles(application);
        GarrorixApp.get(application).reset();
    }

    /**
     * Accepts null; apply() writes asynchronously, so the cleared values may not yet be on disk
     * when logout returns.
     */
    private void clearPreferences(SharedPreferences preferences) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear().apply();
        }
    }
}
