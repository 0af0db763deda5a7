/*
 * Binds this device to a chosen room by posting one JSON body to Constants.OPERATE_DEVICE with the
 * caller's token and edition. The body mixes caller-supplied values (room, size, type, server
 * manager id, network addresses, power-on support) with values read on the device: model, OS
 * release, software version and restore flag. Only a response whose code is 1 reaches the
 * listener, as a BindSuccessEntity parsed from "data". Other codes, malformed JSON, failed
 * responses and network errors all end without a callback.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.entity.BindSuccessEntity;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.edu.wx.centralcontrol.util.ControlUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindDevice {

    /**
     * 绑定已选择的教室
     * @param context
     * @param token
     * @param edition
     * @param serialNumber
     * @param macaddr
     * @param submask
     * @param ipaddr
     * @param roomId
     * @param computName
     * @param sizeId
     * @param typeId
     * @param serverMangerId
     * @param supportPowerOn
     * @param listener
     */
    public static void bindDevice(final Context context, final String token, String edition, String serialNumber, final String macaddr, final String submask, final String ipaddr, final String roomId, final String computName, final String sizeId, final String typeId, final String serverMangerId, final int supportPowerOn, final CallbackListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("macaddr", macaddr);
        // TextUtils.isEmpty is true for null or zero length. In either case the "id" key is left
        // out of the body entirely instead of being sent empty.
        if (!TextUtils.isEmpty(serialNumber)){
            map.put("id", serialNumber);
        }
        map.put("ipaddr", ipaddr);
        // The device name is taken from Build.MODEL, not from any argument.
        map.put("name", Build.MODEL);
        map.put("roomId", roomId);
        map.put("sizeId", sizeId);
        map.put("computName", computName);
        // Every request from this method sends systemType 2.
        map.put("systemType", 2);
        map.put("submask", submask);
        map.put("typeId", typeId);
        map.put("serverMangerId", serverMangerId);
        map.put("anV", Build.VERSION.RELEASE);
        map.put("firV", ControlUtils.getSoftWareVersion());
        // The restore flag is sent as the integer 1 or 0, not as a JSON boolean.
        map.put("isRestore", ControlUtils.getIsRestore() ? 1 : 0);
        map.put("supportPowerOn", supportPowerOn);
        JSONObject jsonObject = new JSONObject(map);
        String jsonStr = jsonObject.toString();
        EnHttpUtil.postRequest(Constants.OPERATE_DEVICE, token, edition, jsonStr, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt gives 0 when "code" is missing or not numeric, and 0 takes the
                    // no-callback path.
                    int code = jsonObject.optInt("code");
                    jsonObject.optString("msg");
                    if (1 == code) {
                        // optString returns "" when "data" is missing, and Gson.fromJson returns
                        // null for an empty string, so the listener can receive null.
                        String data = jsonObject.optString("data");
                        Gson gson = new Gson();
                        BindSuccessEntity bindSuccessEntity = gson.fromJson(data,BindSuccessEntity.class);
                        if (listener != null) {
                            listener.callback(bindSuccessEntity);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and, like other non-success results, ends with no callback.
                    PublicUtils.print("bindDevice", "onSucceed parse error == " + e.getMessage());
                }
            }

            // A network error is neither logged nor reported to the listener.
            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailed(Response<String> response) {
                // A failed response is only logged, and the listener is not called.
                PublicUtils.print("bindDevice", "onFailed == " + response.body());
            }

            @Override
            public void onFinish() {

            }
        }));
    }

}
