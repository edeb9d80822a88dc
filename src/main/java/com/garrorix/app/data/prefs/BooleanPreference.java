/*
 * Wraps one boolean entry of a SharedPreferences store under a fixed key, reading it with a
 * fallback and writing it back asynchronously.
 */
package com.garrorix.app.data.prefs;

import android.content.SharedPreferences;

public class BooleanPreference {

    private final boolean defaultValue;
    private final SharedPreferences preferences;
    private final String key;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Returns defaultValue whenever the key is absent.
     */
    public boolean getValue() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setValue(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
