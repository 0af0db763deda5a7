/*
 * Checks whether an arbitrary address answers an HTTP GET. The listener receives 1 when the
 * request succeeds and 0 when it fails. The body is never read, so any successful response counts
 * as reachable, whatever it contains. A network error calls back with neither value.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;
import android.util.Log;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class CheckSrsAddress {

    /**
     * 校验地址是否可访问，可用回调1，否则回调0
     * @param context
     * @param httpAddress
     * @param listener
     */
    public static void checkEnable(final Context context,String httpAddress, final CallbackListener listener) {
        Map<String, String[]> map = new HashMap<>();
        // Takes a full address instead of a Constants path, so any URL can be
        // probed.
        EnHttpUtil.getRequestByFullUrl(httpAddress,map,new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                Log.e("checkEnable","onSucceed");
                if (listener != null) {
                    // The int is autoboxed, so the listener receives an Integer object, not a
                    // String.
                    listener.callback(1);
                }
            }
            @Override
            public void onFailed(Response<String> response) {
                Log.e("checkEnable","onFailed");
                if (listener != null) {
                    listener.callback(0);
                }
            }

            @Override
            public void onFinish() {
            }

            // Ignored, so the listener is not called and the caller gets neither 1 nor 0.
            @Override
            public void onNetWorkError() {
            }

        }));
    }
}
