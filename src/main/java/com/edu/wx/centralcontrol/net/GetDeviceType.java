/*
 * Fetches the list of device types with the caller's base URL and token, always sending typeId
 * "1". The whole body is parsed with Gson into DeviceTypeList. Code 1 hands the list to the
 * listener, and any other code toasts the server's msg. A network error shows a fixed toast, and a
 * failed response does nothing, so only a successful code-1 response reaches the listener.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.entity.DeviceTypeList;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class GetDeviceType {
    /**
     * 获取设备类型
     *
     * @param context
     * @param listener
     */
    public static void getDeviceType(final Context context, String token, String baseUrl, final CallbackListener listener) {
        Map<String, String[]> map = new HashMap<>();
        // Sends the same fixed typeId "1" as the device-size request. Callers cannot pass another
        // value.
        map.put("typeId", new String[]{"1"});
        EnHttpUtil.getRequest(Constants.GET_DEVICE_TYPE, baseUrl, token, map, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                Gson gson = new Gson();
                // An empty body makes fromJson return null and getCode throw NullPointerException.
                // A body that is not JSON throws JsonSyntaxException, and neither is caught here.
                DeviceTypeList deviceTypeList = gson.fromJson(response.body(), DeviceTypeList.class);
                int code = deviceTypeList.getCode();
                String message = deviceTypeList.getMsg();
                if (1 == code) {
                    if (listener != null) {
                        listener.callback(deviceTypeList);
                    }
                } else {
                    // The server's msg is shown as a toast instead of being passed to the
                    // listener.
                    PublicUtils.showToast(context, message);
                }
            }

            @Override
            public void onNetWorkError() {
                // A network error shows only the fixed message, and no callback follows.
                PublicUtils.showToast(context, R.string.toast_net_out);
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
