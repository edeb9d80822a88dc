/*
 * The Weibo and QQ accounts bound on this device: for each, whether it is bound and the token and
 * uid (QQ: openid) it was bound with, kept in their own preferences file.
 */
package com.garrorix.app.core.thirdparty.sns;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.app.data.model.enums.SnsType;

/**
 * Each account has three keys in one file; getters read from SharedPreferences on every call, and
 * because apply updates the in-memory values at once, a write is visible to the next read.
 */
public class SnsPreferencesHelper {

    private static final String PREFS_NAME = "sns_bindings";
    private static final String KEY_SINA_BOUND = "sina_bound";
    private static final String KEY_SINA_TOKEN = "sina_token";
    private static final String KEY_SINA_UID = "sina_uid";
    private static final String KEY_QQ_BOUND = "qq_bound";
    private static final String KEY_QQ_TOKEN = "qq_token";
    private static final String KEY_QQ_UID = "qq_uid";

    /**
     * Shared instance, replaced whenever a different application context is passed in.
     */
    private static SnsPreferencesHelper instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SnsPreferencesHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SnsPreferencesHelper getInstance(Context context) {
        // Holding only the application context keeps an activity passed by a caller from being
        // retained by the static instance.
        Context appContext = context.getApplicationContext();
        // Rebuilt when no instance exists yet or the application context differs; otherwise every
        // caller shares one object.
        if (instance == null || instance.context != appContext) {
            instance = new SnsPreferencesHelper(appContext);
        }
        return instance;
    }

    public boolean isSinaBound() {
        return preferences.getBoolean(KEY_SINA_BOUND, false);
    }

    /**
     * Changes only the flag; the stored token and uid stay as they were.
     */
    public void setSinaBound(boolean bound) {
        preferences.edit().putBoolean(KEY_SINA_BOUND, bound).apply();
    }

    public String getSinaToken() {
        // Null until a binding has been saved.
        return preferences.getString(KEY_SINA_TOKEN, null);
    }

    public String getSinaUid() {
        return preferences.getString(KEY_SINA_UID, null);
    }

    public boolean isQqBound() {
        return preferences.getBoolean(KEY_QQ_BOUND, false);
    }

    public void setQqBound(boolean bound) {
        preferences.edit().putBoolean(KEY_QQ_BOUND, bound).apply();
    }

    public String getQqToken() {
        return preferences.getString(KEY_QQ_TOKEN, null);
    }

    public String getQqUid() {
        return preferences.getString(KEY_QQ_UID, null);
    }

    /**
     * SINA is written to the sina keys and any other type to the qq keys; all three values go in
     * one edit, so they are applied together.
     */
    public void saveBinding(SnsType type, boolean bound, String uid, String token) {
        if (type == SnsType.SINA) {
            preferences.edit().putBoolean(KEY_SINA_BOUND, bound).putString(KEY_SINA_UID, uid)
                    .putString(KEY_SINA_TOKEN, token).apply();
        } else {
            preferences.edit().putBoolean(KEY_QQ_BOUND, bound).putString(KEY_QQ_UID, uid)
                    .putString(KEY_QQ_TOKEN, token).apply();
        }
    }

    public void clearBindings() {
        // Removes every key in the file, unbinding both accounts and dropping their tokens and
        // uids.
        preferences.edit().clear().apply();
    }
}
