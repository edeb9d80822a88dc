/*
 * Wraps one long entry of a SharedPreferences store under a fixed key, with a fallback for reads
 * (0 for the two-argument constructor) and a presence check.
 */
package com.garrorix.app.data.prefs;

import android.content.SharedPreferences;

public class LongPreference {

    private final long defaultValue;
    private final SharedPreferences preferences;
    private final String key;

    public LongPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0);
    }

    public LongPreference(SharedPreferences preferences, String key, long defualtValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defualtValue;
    }

    public long getValue() {
        return preferences.getLong(key, defaultValue);
    }

    public boolean hasValue() {
        return preferences.contains(key);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * getValue right after sees the new value.
     */
    public void setValue(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
