/*
 * Wraps one int entry of a SharedPreferences store under a fixed key, with a fallback for reads
 * and a presence check that ignores that fallback.
 */
package com.garrorix.app.data.prefs;

import android.content.SharedPreferences;

public class IntPreference {

    private final int defaultValue;
    private final SharedPreferences preferences;
    private final String key;

    public IntPreference(SharedPreferences preferences, String key, int defualtValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defualtValue;
    }

    public int getValue() {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * True only once a value has been stored, even if that value equals the default.
     */
    public boolean hasValue() {
        return preferences.contains(key);
    }

    public void setValue(int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
