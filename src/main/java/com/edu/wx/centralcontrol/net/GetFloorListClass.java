/*
 * Requests the floor list of one building and hands it to a listener. getFloorList sends a GET
 * with the building id, tenant id and token through EnHttpUtil, and StringCallback passes the
 * outcome to the anonymous SimpleHttpListener. On success the body is read twice: once as a
 * JSONObject to check the code field, then by Gson into a FloorInfoList. Only code 1 reaches the
 * listener; any other code shows the server's msg as a toast.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.entity.FloorInfoList;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFloorListClass {

    public static void getFloorList(Context context, String token, String tenantId, String buildingId, CallbackListener listener) {
        final Map param = new HashMap();
        // The value is wrapped in a one-element String array, the shape this request map uses for
        // each parameter.
        param.put("buildingId", new String[]{buildingId});
        EnHttpUtil.getRequest(Constants.GET_BLD_LEVEL_BY_BLDID, tenantId, token, param, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt gives 0 when code is missing or not numeric, so such a body takes the
                    // toast branch; optString likewise gives an empty msg when it is absent.
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");

                    if (1 == code) {
                        Gson gson = new Gson();
                        FloorInfoList floorInfoList = gson.fromJson(response.body(), FloorInfoList.class);
                        if (listener != null) {
                            listener.callback(floorInfoList);
                        }
                    } else {
                        PublicUtils.showToast(context, msg);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is logged and the listener is not called.
                    e.printStackTrace();
                }
            }

            // Network errors, completion and failed responses are ignored, so on those paths the
            // listener is not called and no toast appears.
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
