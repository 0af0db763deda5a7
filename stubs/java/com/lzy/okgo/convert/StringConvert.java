// Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from this project's callers, on okhttp3.
package com.lzy.okgo.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's StringConvert (com.lzy.okgo is not served): the body as text, in the
 * charset the response names (UTF-8 otherwise); null when there is no body.
 */
public class StringConvert {

    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
