/*
 * Hosts the H5 single sign-on page in a full-screen WebView and bridges it to native code. The
 * page calls methods on the object registered as oauthCall. GetDeviceId answers through Task, and
 * loginSuccess has the ticket checked by RemoteDataSource. The outcome is broadcast as
 * ACTION_LOGIN_COMPLETE inside this app's package, where the receiver from EduOauth.loginH5 picks
 * it up. The login URL reads Constant values that the EduOauth constructor sets.
 */
package com.edu.classroom.edulibrary.iflytek.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.api.LocalDataSource;
import com.iflytek.oauth.api.RemoteDataSource;
import com.iflytek.oauth.config.Constant;
import com.iflytek.oauth.log.Logger;
import com.iflytek.oauth.utils.DeviceUtil;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Scanner;
import java.util.UUID;

public class AuthActivity extends Activity {
    private LoginWebView webView;
    private boolean isLogging = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout view = new FrameLayout(getBaseContext());
        setContentView(view);
        webView = new LoginWebView(getBaseContext());
        view.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initWebView(webView);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's history first and closes the activity only when there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 页面加载完成后加载该函数
     *
     * @param function 方法
     */
    private void loadJsFunction(String function) {
        //执行
        webView.post(new Task(webView, function));
    }

    /**
     * 初始化Webview的加载页面、添加桥梁
     *
     * @param webView 单点登录的webview
     */
    private void initWebView(WebView webView) {
        //设置webView显示
        webView.setWebViewClient(new LoginWebViewClient());
        //加入桥梁
        webView.addJavascriptInterface(webViewJavaScriptFunction, "oauthCall");
        //加载页面
        String url = Constant.PASSPORT + "/sso-oauth/client/login?deviceId=" + DeviceUtil.getUniqueDeviceId(getApplicationContext()) + "&themeType=" + Constant.themeType;
        // Loaded after the client and bridge are set, so the first page already sees oauthCall and
        // navigates inside this WebView.
        webView.loadUrl(url);

    }

    private WebViewJavaScriptFunction webViewJavaScriptFunction = new WebViewJavaScriptFunction() {
        @JavascriptInterface
        @Override
        public void webLoginSuccess(String xmlString) {

        }

        @JavascriptInterface
        @Override
        public void GetDeviceId() {
            String appPre = "AndroidQ";
            long timestamp = new Date().getTime();
            StringBuilder sb = new StringBuilder();
            UUID uuid = UUID.randomUUID();
            sb.append(timestamp);
            sb.append("_");
            sb.append(appPre);
            sb.append("_");
            sb.append(uuid.toString());
            // The key has the form timestamp_AndroidQ_uuid, for example 12345_AndroidQ_ followed
            // by a random UUID, so every call yields a new value.
            String key = sb.toString();
            String mac = DeviceUtil.getWifiMac(getApplicationContext());
            // Hands the key and the Wi-Fi MAC back to the page by calling its getNativeDeviceId
            // function with both as string literals.
            loadJsFunction("getNativeDeviceId(\"" + key + "\", \"" + mac + "\")");
        }

        @Override
        public void onJsFunctionCalled(String tip) {

        }

        @JavascriptInterface
        @Override
        public void onGetDeviceIdSuccess(String deviceId) {
            Logger.log("onGetDeviceIdSuccess", deviceId);
        }

        @JavascriptInterface
        @Override
        public void loginSuccess(final String loginName, final String tgt) {
            gotoLogin(loginName, tgt);
        }
    };

    /**
     * Confirms the ticket by asking the server for the user id before anything is stored or
     * Constant.USER_NAME is set.
     */
    private void gotoLogin(final String loginName, final String tgt) {
        RemoteDataSource.getUserIdByTGT(getApplicationContext(), Constant.APPKEY, tgt, new IRequestListener() {
            @Override
            public void onResponse(String result) {
                LocalDataSource.saveTGT(getApplicationContext(), loginName, tgt);
                Constant.USER_NAME = loginName;
                Intent intent = new Intent("ACTION_LOGIN_COMPLETE");
                // setPackage keeps the broadcast inside this app, so only its own receivers see
                // the result.
                intent.setPackage(getPackageName());
                intent.putExtra("response", result);
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void onError(String error) {
                // The activity finishes only on success; on error it stays on the login page.
                Intent intent = new Intent("ACTION_LOGIN_COMPLETE");
                intent.setPackage(getPackageName());
                intent.putExtra("error", error);
                sendBroadcast(intent);
            }
        });
    }

    /**
     * Reads the whole body of aUrl as UTF-8 text, since the \\A delimiter makes one token of the
     * entire stream. It blocks on network I/O, so Android requires it off the main thread. Returns
     * null on an empty body or any exception.
     */
    public String getHttpsContent(String aUrl) {
        String content = null;
        Scanner scan = null;
        try {
            Log.e("getHttpsContent", "url == " + aUrl);
            URL url = new URL(aUrl);
            scan = new Scanner(url.openStream(), StandardCharsets.UTF_8.toString());
            scan.useDelimiter("\\A");
            if (scan.hasNext())
                content = scan.next();
            scan.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (content != null) {
            Log.i(getClass().toString() + "//getHttpsContent()", content);
        }
        return content;
    }
}
