/*
 * Looks up one device by serial number and delivers its record as a LargeScreenDeviceInfo. The
 * body is first read with org.json to check that code is 1. Only then is the "data" object,
 * re-serialized by optString, parsed with Gson into the entity and passed to the listener. Any
 * other code, malformed JSON, failed responses and network errors produce no callback.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.wx.centralcontrol.entity.LargeScreenDeviceInfo;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDeviceInfoClass {
    /**
     * 获取设备信息
     *
     * @param context
     * @param listener
     */
    public static void getDeviceInfo(final Context context, String token, String baseUrl, String serialNumber, final CallbackListener listener) {
        Map<String, String[]> map = new HashMap<>();
        // The serial number is sent as the single-value "id" parameter, the same key BindDevice
        // uses for it.
        map.put("id", new String[]{serialNumber});
        EnHttpUtil.getRequest(Constants.GET_DEVICE_INFO, token, baseUrl, map, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt gives 0 for a missing or non-numeric code, which skips the callback
                    // without any message.
                    int code = jsonObject.optInt("code");
                    jsonObject.optString("msg");
                    if (1 == code) {
                        // optString turns a nested object back into JSON text for Gson. A missing
                        // "data" becomes "", which Gson parses to null, so the listener can
                        // receive null.
                        String data = jsonObject.optString("data");
                        Gson gson = new Gson();
                        // Gson matches the keys in "data" to LargeScreenDeviceInfo field names.
                        // Keys with no matching field are ignored, and fields with no matching key
                        // keep their defaults.
                        LargeScreenDeviceInfo deviceInfo = gson.fromJson(data,LargeScreenDeviceInfo.class);
                        if (listener != null) {
                            listener.callback(deviceInfo);
                        }
                    }
                } catch (JSONException e) {
                    // Invalid JSON is logged and the listener is not called.
                    e.printStackTrace();
                }
            }

            // Silent, with no log, toast or callback.
            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailed(Response<String> response) {

            }

            @Override
            public void onFinish() {

            }
        }));
    }
}
