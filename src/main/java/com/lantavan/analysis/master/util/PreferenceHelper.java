/*
 * Wraps the private preferences file "baby_name" in one lazily made instance. Booleans default to
 * false and strings to "" unless a default is passed, and every put is saved with apply.
 */
package com.lantavan.analysis.master.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences (isFirst, isLogin, isBuy, phone, token).
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("baby_name", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the instance never holds on to an activity.
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a read straight afterwards already sees the
        // new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
