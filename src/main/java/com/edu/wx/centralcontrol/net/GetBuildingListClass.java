/*
 * Fetches the building list using the caller's base URL and token, and parses the whole response
 * body with Gson into BuildingListEntity. Code 1 passes the entity to the listener, and any other
 * code shows the server's msg as a toast. A network error shows a fixed toast, and a failed
 * response does nothing, so in neither case is the listener called.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.entity.BuildingListEntity;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class GetBuildingListClass {
    /**
     * 获取教学楼
     *
     * @param context
     * @param listener
     */
    public static void getBuildingList(final Context context,String baseUrl, String token, final CallbackListener listener) {
        // The map is empty, so the request carries no query parameters beyond what getRequest
        // adds.
        Map<String, String[]> map = new HashMap<>();
        EnHttpUtil.getRequest(Constants.GET_BLD_BY_SCHOOLID, token, baseUrl, map, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                Gson gson = new Gson();
                // Gson.fromJson returns null for an empty body, which makes the getCode call below
                // throw NullPointerException. A body that is not JSON makes Gson throw
                // JsonSyntaxException. Neither exception is caught here.
                BuildingListEntity buildingListEntity = gson.fromJson(response.body(), BuildingListEntity.class);
                int code = buildingListEntity.getCode();
                String message = buildingListEntity.getMsg();
                if (1 == code) {
                    if (listener != null) {
                        listener.callback(buildingListEntity);
                    }
                } else {
                    // Shows the server's msg text as a toast, and the listener is not called.
                    PublicUtils.showToast(context, message);
                }
            }

            @Override
            public void onNetWorkError() {
                // A network error shows only this fixed message, and no callback follows.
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
