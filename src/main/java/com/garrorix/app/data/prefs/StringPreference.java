/*
 * Wraps one String entry of a SharedPreferences store under a fixed key, with an optional fallback
 * for reads and a presence check.
 */
package com.garrorix.app.data.prefs;

import android.content.SharedPreferences;

public class StringPreference {

    private final String defaultValue;
    private final SharedPreferences preferences;
    private final String key;

    /**
     * With no default, getValue returns null for an absent key.
     */
    public StringPreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public StringPreference(SharedPreferences preferences, String key, String defualtValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defualtValue;
    }

    public String getValue() {
        return preferences.getString(key, defaultValue);
    }

    public boolean hasValue() {
        return preferences.contains(key);
    }

    /**
     * Passing null removes the key, so hasValue then turns false.
     */
    public void setValue(String value) {
        preferences.edit().putString(key, value).apply();
    }
}
