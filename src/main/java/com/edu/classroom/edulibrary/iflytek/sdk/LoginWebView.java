/*
 * WebView set up for the login page. JavaScript is on for the oauthCall bridge and Task scripts,
 * file access and password saving are off, and the wide viewport allows zoom.
 */
package com.edu.classroom.edulibrary.iflytek.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LoginWebView extends WebView {
    public LoginWebView(Context context) {
        super(context);
        initWebsettings();
    }

    public LoginWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebsettings();
    }

    public LoginWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initWebsettings() {
        // Removes these interface names before JavaScript is enabled, so the page sees only
        // interfaces added later, such as oauthCall.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = this.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Replaces the whole user agent string rather than appending to it, so the server sees
        // only suc_app.
        String useragent = "suc_app";
        webSettings.setUserAgentString(useragent);
    }
}
