/*
 * A plain WebViewClient; setting it keeps page navigation inside the login WebView.
 */
package com.edu.classroom.edulibrary.iflytek.sdk;

import android.webkit.WebViewClient;

public class LoginWebViewClient extends WebViewClient {
}
