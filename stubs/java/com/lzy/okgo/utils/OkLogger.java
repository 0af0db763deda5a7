// Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from this project's callers, on okhttp3.
package com.lzy.okgo.utils;

import android.util.Log;

/**
 * Stand-in for OkGo's OkLogger (com.lzy.okgo is not served): logs a throwable's stack trace.
 */
public class OkLogger {
    private static final String TAG = "OkGo";

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            Log.e(TAG, "request failed", t);
        }
    }
}
