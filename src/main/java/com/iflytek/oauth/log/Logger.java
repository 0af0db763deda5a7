package com.iflytek.oauth.log;

import android.text.TextUtils;
import android.util.Log;

import com.iflytek.oauth.config.Constant;

/**
 * Debug output of the sign-in SDK: log lines are written only while Constant.DEBUGGER is on,
 * errors always.
 */
public class Logger {
    private static final String TAG = "EduOauth";

    /**
     * Joins the parts with a space, e.g. log("url", url, "response", body).
     */
    public static void log(String... msgs) {
        if (!Constant.DEBUGGER || msgs == null) {
            return;
        }
        Log.e(TAG, TextUtils.join(" ", msgs));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printExcep(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
