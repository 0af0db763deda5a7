package com.edu.centralcontrol.library.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public class Utils {

    private static final String TAG = "Utils";

    /**
     * 状态栏高度缓存(px)，getStatusBarHeight 量到非 0 的值时更新
     */
    public static int SCREEN_STATUSBAR_HEIGHT = 0;

    private static String sClientId;

    public static int dipTopx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    /**
     * 设备标识：第一块有硬件地址的网卡(eth0/wlan0 优先)的 MAC，去掉冒号；取不到时为本进程内固定的随机值
     */
    public static synchronized String getClientId() {
        if (sClientId != null) {
            return sClientId;
        }
        String mac = null;
        try {
            for (String name : new String[]{"eth0", "wlan0"}) {
                NetworkInterface ni = NetworkInterface.getByName(name);
                mac = macOf(ni);
                if (mac != null) break;
            }
            if (mac == null) {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!ni.isLoopback()) {
                        mac = macOf(ni);
                        if (mac != null) break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getClientId e = " + e);
        }
        sClientId = mac != null ? mac : UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        return sClientId;
    }

    private static String macOf(NetworkInterface ni) throws Exception {
        if (ni == null) return null;
        byte[] addr = ni.getHardwareAddress();
        if (addr == null || addr.length == 0) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : addr) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 剩余时间 时:分:秒，不足一秒按一秒算
     */
    public static String getDifferTimeWithS(Context context, long millis) {
        long total = (millis + 999) / 1000;
        return String.format("%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }

    /**
     * 毫秒转为 {分, 秒}
     */
    public static int[] getMinuteAndSecond(int millis) {
        int seconds = millis / 1000;
        return new int[]{seconds / 60, seconds % 60};
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取状态栏高度
     *
     * @param view 任意已显示的View
     * @return 状态栏高度px
     */
    public static int getStatusBarHeight(View view) {
        int[] inWindow = new int[2];
        view.getLocationInWindow(inWindow);
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        int height = onScreen[1] - inWindow[1];
        if (height > 0) {
            SCREEN_STATUSBAR_HEIGHT = height;
        }
        return height;
    }
}
