/*
 * Callback pair through which loginH5 reports a finished or failed login.
 */
package com.iflytek.oauth;

/**
 * 登陆（授权）ui交互回调接口
 */
public interface IUIListener {
    void onLoginComplete(String result);

    void onLoginFailed(String errorMsg);
}
