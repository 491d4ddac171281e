/*
 * Process-wide holder of one private preferences file, used for boolean flags. getInstance creates
 * it on the first call, and later calls return that object whatever context they pass.
 */
package com.lantavan.analysis.master;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the older screens.
 */
public class PreferencesManager {
    private static PreferencesManager instance;
    private final SharedPreferences preferences;

    private PreferencesManager(Context context) {
        preferences = context.getSharedPreferences("naming_master", Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, not the caller's, so this process-long singleton
            // never holds an activity.
            instance = new PreferencesManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
