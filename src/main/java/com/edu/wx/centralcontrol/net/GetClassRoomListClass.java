/*
 * Fetches the classrooms on one floor, sending the floor id as a query parameter with the caller's
 * base URL and token. The whole body is parsed with Gson into ClassRoomList. Code 1 hands the list
 * to the listener, and any other code toasts the server's msg. Network errors and failed responses
 * are both silent, with no toast and no callback.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.entity.ClassRoomList;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class GetClassRoomListClass {
    /**
     * 获取楼层对应教室
     *
     * @param context
     * @param buildingFloorId
     * @param listener
     */
    public static void getClassRoomList(final Context context,String baseUrl, String token, String buildingFloorId, final CallbackListener listener) {
        Map<String, String[]> map = new HashMap<>();
        // Each query parameter maps to an array of values. The floor id is sent as a
        // single-element array under "buildingFloorId".
        map.put("buildingFloorId", new String[]{buildingFloorId});
        EnHttpUtil.getRequest(Constants.GET_CLASSROOM_BY_LEVELID, token, baseUrl, map, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                Gson gson = new Gson();
                // An empty body makes fromJson return null and getCode throw NullPointerException.
                // A body that is not JSON throws JsonSyntaxException, and nothing here catches
                // either one.
                ClassRoomList classRoomList = gson.fromJson(response.body(), ClassRoomList.class);
                int code = classRoomList.getCode();
                String message = classRoomList.getMsg();
                if (1 == code) {
                    if (listener != null) {
                        listener.callback(classRoomList);
                    }
                } else {
                    PublicUtils.showToast(context, message);
                }
            }

            // Unlike the building-list request, a network error here shows no toast and makes no
            // callback.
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
