/*
 * Fetches the list of device sizes with the caller's base URL and token, always for typeId "1".
 * The whole body is parsed with Gson into DeviceSizeList. Code 1 hands the list to the listener,
 * and any other code toasts the server's msg. A network error shows a fixed toast, and a failed
 * response is ignored, so neither path calls the listener.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.entity.DeviceSizeList;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class GetDeviceSizeClass {
    /**
     * 获取设备尺寸
     *
     * @param context
     * @param listener
     */
    public static void getDeviceSize(final Context context, String token, String baseUrl, final CallbackListener listener) {
        Map<String, String[]> map = new HashMap<>();
        // The typeId is fixed at "1" for every call, and the caller cannot choose another type.
        map.put("typeId", new String[]{"1"});
        EnHttpUtil.getRequest(Constants.GET_DEVICE_SIZE, baseUrl, token, map, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                Gson gson = new Gson();
                // An empty body makes fromJson return null and getCode throw NullPointerException.
                // A body that is not JSON throws JsonSyntaxException, and neither is caught here.
                DeviceSizeList deviceSizeList = gson.fromJson(response.body(), DeviceSizeList.class);
                int code = deviceSizeList.getCode();
                String message = deviceSizeList.getMsg();
                if (1 == code) {
                    if (listener != null) {
                        listener.callback(deviceSizeList);
                    }
                } else {
                    // On a non-1 code, the server's msg is shown as a toast and the listener is
                    // not called.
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
