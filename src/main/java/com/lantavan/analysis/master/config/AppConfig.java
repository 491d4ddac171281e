/*
 * Static settings shared by the whole process. init reads the screen width and the device's
 * Android ID through the application context, so it needs that context to exist first. Fields read
 * before init runs are 0 or null.
 */
package com.lantavan.analysis.master.config;

import android.content.Context;
import android.provider.Settings;

import com.lantavan.analysis.master.BabyNameApplication;

/**
 * Process-wide settings, filled by init() when the application starts.
 */
public class AppConfig {
    public static int screenWidth;
    /** Identifies this install in the sign-in paths. */
    public static String clientId;
    /** Set-Cookie of the last HTTP answer that had one. */
    public static String cookie;
    public static String token;
    /** Charges 0.01 instead of the price. */
    public static boolean testMode = false;
    /**
     * Held as a string, not a number.
     */
    public static String payChannel = "3";
    /** Read by PayActivity on resuming; no WeChat callback is here to set it, so it stays unpaid. */
    public static boolean weChatPayResult = false;

    public static void init() {
        Context context = BabyNameApplication.getAppContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The value can change after a factory reset, so it identifies the install rather than the
        // hardware for good.
        clientId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
