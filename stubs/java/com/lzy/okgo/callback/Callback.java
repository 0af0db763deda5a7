// Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from this project's callers, on okhttp3.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Stand-in for OkGo's Callback (com.lzy.okgo is not served). onStart runs on the thread that calls
 * execute; convertResponse runs on the network thread; onSuccess or onError, then onFinish, run on
 * the main thread.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
