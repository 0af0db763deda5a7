/*
 * Runs a JavaScript snippet in the login WebView by loading it as a javascript: URL. Posted from
 * AuthActivity, it runs on the UI thread, and null or empty snippets are dropped.
 */
package com.edu.classroom.edulibrary.iflytek.sdk;

import android.text.TextUtils;

public class Task implements Runnable {
    private LoginWebView webView;
    private String function;

    public Task(LoginWebView webView, String function) {
        this.function = function;
        this.webView = webView;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(function)) {
            return;
        }
        webView.loadUrl("javascript:" + function);
    }
}
