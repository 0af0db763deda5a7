/*
 * Probes the server with a parameterless GET to Constants.CHECK_SERVER_USABLE and reports the
 * result to the listener as the string "success" or "error". Only a JSON body whose code is 1
 * yields "success". Any other code, a body that is not JSON, or a failed response yields "error".
 * A network error triggers no callback at all, so a caller waiting on the listener receives
 * nothing in that case.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckServerUsable {
    /**
     * 校验服务器是否可用
     */
    public static void checkServer(final Context context, final CallbackListener listener) {
        // The map is empty, so no query parameters are sent. Unlike the other requests here, no
        // token or base URL is passed.
        Map<String, String[]> map = new HashMap<>();
        EnHttpUtil.getRequest(Constants.CHECK_SERVER_USABLE,map,new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt gives 0 for a missing or non-numeric code, and 0 reports "error".
                    int code = jsonObject.optInt("code");
                    jsonObject.optString("msg");
                    if (1 == code) {
                        if (listener != null) {
                            listener.callback("success");
                        }
                    } else {
                        if (listener != null) {
                            listener.callback("error");
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON reports "error".
                    if (listener != null) {
                        listener.callback("error");
                    }
                }
            }

            // No callback is made here, neither "success" nor "error".
            @Override
            public void onNetWorkError() {
            }

            @Override
            public void onFailed(Response<String> response) {
                if (listener != null) {
                    listener.callback("error");
                }
            }

            @Override
            public void onFinish() {

            }
        }));
    }
}
