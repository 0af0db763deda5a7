package com.iflytek.oauth;

/**
 * 请求接口，波及：自动登录，注销
 */
public interface IRequestListener {

    /**
     * Receives the raw response body.
     */
    void onResponse(String result);

    /**
     * 失败回调
     * @param errorMsg
     */
    void onError(String errorMsg);


}
