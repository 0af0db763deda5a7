/*
 * Logs a large-screen device in with a username and password and hands the resulting user to a
 * listener. login builds a JSON body from a map of fixed and given fields and posts it with an
 * empty token. On code 1, Gson converts the data field into a UserEntity. Any other code shows the
 * wrong-account toast, and a network error shows the toast_net_out message. Failed responses and
 * bodies that are not JSON only end the call.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.entity.UserEntity;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginClass {

    public static void login(Context context, String userName, String pwd, String tenantId, CallbackListener listener) {
        PublicUtils.print("LoginClass", "LoginClass");
        Map<String, String> param = new HashMap<String, String>();
        param.put("loginType", "1");
        param.put("username", userName);
        param.put("password", pwd);
        param.put("type", "largescreen");
        param.put("tenant-id", tenantId);
        // JSONObject(Map) turns the map into an object whose values are all strings, for example
        // {"loginType":"1","type":"largescreen",...}, and that text is posted as the request body.
        String body = new JSONObject(param).toString();
        EnHttpUtil.postRequest(Constants.USER_LOGIN, "", tenantId, body, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                PublicUtils.print("LoginClass", "wzp debug body == " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");

                    if (1 == code) {
                        Gson gson = new Gson();
                        // optString renders the nested data object as JSON text for Gson; if data
                        // is missing it yields an empty string, Gson then returns null, and the
                        // listener receives null.
                        UserEntity userEntity = gson.fromJson(jsonObject.optString("data"), UserEntity.class);
                        if (listener != null) {
                            listener.callback(userEntity);
                        }
                    } else {
                        PublicUtils.showToast(context, R.string.wrong_account_or_password);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetWorkError() {
                PublicUtils.showToast(context, R.string.toast_net_out);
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
