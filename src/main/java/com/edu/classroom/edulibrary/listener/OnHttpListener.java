/*
 * Callback pair for one HTTP call: onSuccess gets the OkGo string Response and onFailed gets
 * nothing.
 */
package com.edu.classroom.edulibrary.listener;

import com.lzy.okgo.model.Response;

public interface OnHttpListener {
    void onSuccess(Response<String> s);

    void onFailed();
}
