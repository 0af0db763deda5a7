/*
 * Callbacks the H5 login page invokes over the bridge; AuthActivity implements them and registers
 * the object as oauthCall.
 */
package com.edu.classroom.edulibrary.iflytek.sdk;

/**
 * H5登录页面的JS交互
 */
public interface WebViewJavaScriptFunction {


    void webLoginSuccess(String xmlString);

    void GetDeviceId();

    void onJsFunctionCalled(String tip);

    void onGetDeviceIdSuccess(String deviceId);

    void loginSuccess(String loginName, String tgt);
}
