/*
 * Resolves a school code to the school's id. getSchoolInfo sends a GET carrying only the code,
 * with no token or tenant id. On a response with code 1 and a data object, it passes data.id as a
 * String to the listener. Every failing path that gets a reply shows the same school_code_invalid
 * toast: a different code, a missing data object, a body that is not JSON, or a failed response.
 */
package com.edu.wx.centralcontrol.net;

import android.content.Context;
import android.util.Log;

import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.wx.centralcontrol.R;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.util.Constants;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSchoolInfo {
    public static void getSchoolInfo(Context context, String code, CallbackListener callbackListener) {
        Map param = new HashMap();
        param.put("code", new String[]{code});
        EnHttpUtil.getRequest(Constants.GET_SCHOOL_INFO, param, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Log.e("wzp debug", "wzp debug GetSchoolInfo aaaaaaaaaaaaaaaaaaaaaaaaaaa response = " + jsonObject);
                    // This local int code shadows the method's String code parameter inside
                    // onSucceed; the parameter is not read here.
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");

                    if (1 == code) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (null != data) {
                            // optString returns an empty string when id is absent, so the listener
                            // can receive "" rather than null.
                            String schoolId = data.optString("id");
                            if (callbackListener != null) {
                                callbackListener.callback(schoolId);
                            }
                        } else {
                            PublicUtils.showToast(context, R.string.school_code_invalid);
                        }
                    } else {
                        PublicUtils.showToast(context, R.string.school_code_invalid);
                    }
                } catch (JSONException e) {
                    PublicUtils.showToast(context, R.string.school_code_invalid);
                }
            }

            // A network error shows no toast and does not call the listener.
            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Response<String> response) {
                Log.e("wzp debug", "wzp debug GetSchoolInfo bbbbbbbbbbbbbbbbbbbbbbb response = " + response.body());
                PublicUtils.showToast(context, R.string.school_code_invalid);
            }
        }));
    }
}
