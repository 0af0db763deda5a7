/*
 * Callback for one OkGo request: success or failure with the typed response, a network-error case,
 * and a finish notification.
 */
package com.edu.classroom.edulibrary.net.listener;

import com.lzy.okgo.model.Response;

public interface HttpListener<T> {

    void onFinish();

    /**
     * 接口请求成功
     *
     * @param response
     */
    void onSucceed(Response<T> response);



    /**
     * 接口请求异常
     *
     * @param response
     */
    void onFailed(Response<T> response);


    void onNetWorkError();
}
