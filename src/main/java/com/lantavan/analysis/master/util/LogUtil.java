/*
 * Passes the message unchanged to Logger.debug.
 */
package com.lantavan.analysis.master.util;

import com.lantavan.analysis.master.Log.Logger;

/**
 * The older screens' logger.
 */
public class LogUtil {

    public static void showPrint(String msg) {
        Logger.debug(msg);
    }
}
