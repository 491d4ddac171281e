/*
 * Forces the shared HttpManager to be created at startup by calling its getInstance once.
 */
package com.lantavan.analysis.master.http;

import android.content.Context;

import com.lantavan.analysis.master.util.HttpManager;

/**
 * Sets up the HTTP layer once the application exists: the shared HttpManager and its executor.
 */
public class HttpInitializer {

    public static void init(Context context) {
        HttpManager.getInstance();
    }
}
