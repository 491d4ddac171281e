/*
 * Static logging to the Android log under one tag. Every method does nothing unless level is FULL,
 * which by default holds only in debug builds.
 */
package com.lantavan.analysis.master.Log;

import android.util.Log;

import com.lantavan.analysis.master.BuildConfig;

/**
 * Static logger: the message is formatted with its arguments when there are any.
 */
public class Logger {
    private static final String TAG = "BabyName";
    public static LogLevel level = BuildConfig.DEBUG ? LogLevel.FULL : LogLevel.NONE;

    private static String format(String msg, Object... args) {
        // With no arguments the message is only passed through String.valueOf, so a null message
        // logs as "null" and a lone % is printed as is. With arguments, String.format applies the
        // format specifiers.
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }

    public static void log(String msg, Object... args) {
        if (level == LogLevel.FULL) Log.v(TAG, format(msg, args));
    }

    public static void info(String msg, Object... args) {
        if (level == LogLevel.FULL) Log.i(TAG, format(msg, args));
    }

    public static void debug(String msg, Object... args) {
        if (level == LogLevel.FULL) Log.d(TAG, format(msg, args));
    }

    public static void error(String msg, Object... args) {
        if (level == LogLevel.FULL) Log.e(TAG, format(msg, args));
    }

    public static void json(String json) {
        if (level == LogLevel.FULL) Log.d(TAG, String.valueOf(json));
    }
}
