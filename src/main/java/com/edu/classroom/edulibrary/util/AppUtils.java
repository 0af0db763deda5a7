package com.edu.classroom.edulibrary.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.edu.classroom.edulibrary.entity.UpdateInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 应用相关工具：版本比较、已安装应用、文件大小格式、下载文件名、弹窗位置
 */
public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * 服务端版本号比本应用的versionName新时返回true，按点分隔逐段比较数字
     */
    public static boolean isNeedUpdate(Context context, String newVersion) {
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isNeedUpdate error = " + e);
            return false;
        }
        Log.e(TAG, "isNeedUpdate current = " + current + " new = " + newVersion);
        return compareVersion(newVersion, current) > 0;
    }

    private static int compareVersion(String v1, String v2) {
        String[] a = trimVersion(v1).split("\\.");
        String[] b = trimVersion(v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseNum(a[i]) : 0;
            int y = i < b.length ? parseNum(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static String trimVersion(String v) {
        if (v == null) {
            return "";
        }
        v = v.trim();
        return v.startsWith("V") || v.startsWith("v") ? v.substring(1) : v;
    }

    private static int parseNum(String s) {
        String digits = s.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * 已安装应用的包名列表
     */
    public static List<UpdateInfo> getInstalledAppInfo(Context context) {
        List<UpdateInfo> list = new ArrayList<>();
        for (PackageInfo pi : context.getPackageManager().getInstalledPackages(0)) {
            UpdateInfo info = new UpdateInfo();
            info.setPackagename(pi.packageName);
            list.add(info);
        }
        return list;
    }

    /**
     * 字节数转成 B/KB/MB/GB
     */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.US, "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.US, "%.1f MB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.US, "%.1f KB", (float) size / kb);
        } else {
            return String.format(Locale.US, "%d B", size);
        }
    }

    /**
     * 下载文件名：取服务端Content-Disposition中的filename，否则取(重定向后)地址的最后一段。
     * 有网络请求，不能在主线程调用。
     */
    public static String getFileName(String url) {
        String name = null;
        String finalUrl = url;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            conn.getResponseCode();
            finalUrl = conn.getURL().toString();
            String disposition = conn.getHeaderField("Content-Disposition");
            if (disposition != null) {
                int i = disposition.toLowerCase(Locale.US).indexOf("filename=");
                if (i >= 0) {
                    name = disposition.substring(i + 9).split(";")[0].replace("\"", "").trim();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getFileName error = " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(finalUrl).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        return name;
    }

    /**
     * 弹窗位置：在anchor下方左对齐，下方contentView内放不下时改到上方
     *
     * @return {x, y} 屏幕坐标
     */
    public static int[] calculatePopWindowPos(View anchor, View popView, View contentView) {
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        int[] contentLoc = new int[2];
        contentView.getLocationOnScreen(contentLoc);
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popHeight = popView.getMeasuredHeight();
        int bottom = contentLoc[1] + contentView.getHeight();
        int below = anchorLoc[1] + anchor.getHeight();
        int[] pos = new int[2];
        pos[0] = anchorLoc[0];
        pos[1] = bottom - below < popHeight ? anchorLoc[1] - popHeight : below;
        return pos;
    }
}
