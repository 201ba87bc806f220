/*
 * Keeps one shared instance over the app-private "ads_config" preferences file. The getters return
 * the stored value, or the caller's default when the key is absent. The store methods write one
 * key per call. getUapps only hands out the held config record.
 */
package com.core.support.baselib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads kit's preferences: local counters and dates, and the config record synced from the
 * config server (none until a sync succeeds).
 */
public class sh {
    private static sh instance;
    private final SharedPreferences preferences;
    private um uapps;

    private sh(Context context) {
        // Uses the application context so the singleton does not keep an activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("ads_config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so first calls from two threads still create a single instance; later calls
     * ignore their context argument.
     */
    public static synchronized sh getInstance(Context context) {
        if (instance == null) {
            instance = new sh(context);
        }
        return instance;
    }

    public um getUapps() {
        return uapps;
    }

    public int getIntData(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLongData(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getStringData(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBooleanData(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void storeInt(String key, int value) {
        // apply makes the value readable at once, while the disk write finishes in the background.
        preferences.edit().putInt(key, value).apply();
    }

    public void storeLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void storeString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void storeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
