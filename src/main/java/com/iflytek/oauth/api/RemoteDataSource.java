/*
 * Builds the parameter maps for the three ticket requests and hands each to a new VolleyHelper.
 * Refresh and logout go out as form POSTs, and validation as a GET with a query string. Listeners
 * are passed straight through, so success and failure follow VolleyHelper's response rules.
 */
package com.iflytek.oauth.api;

import android.content.Context;

import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class RemoteDataSource {

    /**
     * 自动登录
     *
     * @param context
     * @param deviceId
     * @param tgt
     * @param requestListener
     */
    public static void refreshTicketGrantingTicket(Context context,String account,String tgt, String deviceId, IRequestListener requestListener) {
        Map<String, String> map = new HashMap<String, String>();
        // Only tgt, client, mac and deviceId are sent. The device id comes from DeviceUtil rather
        // than the deviceId argument, and account is not included.
        map.put("tgt", tgt);
        map.put("client", "app");
        String wifiMac = DeviceUtil.getWifiMac(context);
        map.put("mac", wifiMac);
        String uniqueDeviceId = DeviceUtil.getUniqueDeviceId(context);
        map.put("deviceId", uniqueDeviceId);
        VolleyHelper volleyHelper = new VolleyHelper();
        volleyHelper.requetPost(context, "/sso-oauth/client/refreshTgt", map, requestListener);
    }


    /**
     * 注销
     *
     * @param context
     * @param tgt
     * @param requestListener
     */
    public static void logout(Context context, String tgt, IRequestListener requestListener) {
        Map<String, String> map = new HashMap<>();
        map.put("tgt", tgt);
        new VolleyHelper().requetPost(context, "/sso-oauth/client/logout", map, requestListener);
    }

    /**
     * 根据tgt获取用户信息
     *
     * @param context
     * @param appKey
     * @param tgt
     * @param requestListener
     */
    public static void getUserIdByTGT(Context context, String appKey, String tgt, IRequestListener requestListener) {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", appKey);
        map.put("tgt", tgt);
        String wifiMac = DeviceUtil.getWifiMac(context);
        map.put("mac", wifiMac);
        String uniqueDeviceId = DeviceUtil.getUniqueDeviceId(context);
        map.put("deviceId", uniqueDeviceId);
        map.put("client", "app");
        // requetGet URL-encodes these values into the query string instead of sending them as a
        // body.
        new VolleyHelper().requetGet(context, "/sso-oauth/client/validateTgt", map, requestListener);
    }

}
