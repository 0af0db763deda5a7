/*
 * Fetches the server list from the server-manager endpoint and passes it to a listener.
 * getPlugFlowServerList posts an empty parameter map with the token and tenant id. When the
 * response's code field is 1, Gson parses the whole body into a PlugFlowServerListEntity and hands
 * it to the listener.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.wx.centralcontrol.entity.PlugFlowServerListEntity;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlugFlowServer {
    public static void getPlugFlowServerList(Context context, String token, String tenantId, CallbackListener listener) {
        final Map param = new HashMap();
        EnHttpUtil.postRequest(Constants.SERVER_MANAGER_LIST, token, tenantId, param, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.optInt("code");

                    // Any other code, including 0 when the field is missing, ends here silently
                    // with no toast and no callback, unlike the floor-list request.
                    if (1 == code) {
                        Gson gson = new Gson();
                        PlugFlowServerListEntity plugFlowServerListEntity = gson.fromJson(response.body(), PlugFlowServerListEntity.class);
                        if (listener != null) {
                            listener.callback(plugFlowServerListEntity);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and the listener is not called.
                    e.printStackTrace();
                }
            }

            // Network errors, completion and failed responses are all ignored, so on those paths
            // the caller hears nothing back.
            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Response<String> response) {

            }
        }));
    }
}
