/*
 * Shows toasts with the application context, so a toast outlives the screen that asked for it;
 * showShort is show with a String.
 */
package com.lantavan.analysis.master.util;

import android.widget.Toast;

import com.lantavan.analysis.master.BabyNameApplication;

public class ToastUtil {

    public static void show(CharSequence text) {
        Toast.makeText(BabyNameApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showLong(String text) {
        Toast.makeText(BabyNameApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
    }
}
