/*
 * Writes info-level log lines under the single tag "WebBase".
 */
package com.web.base;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "WebBase";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
