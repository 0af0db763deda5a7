package com.edu.classroom.edulibrary.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.edu.classroom.edulibrary.apps.entity.AppInfo;
import com.edu.classroom.edulibrary.listener.OnStartOtherAppListener;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * 公共工具：日志、提示、网络状态、屏幕尺寸、设备标识、安装与启动应用
 */
public class PublicUtils {
    private static final String TAG = "PublicUtils";

    /**
     * 打印日志
     */
    public static void print(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvalible(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕真实宽度（含导航栏）
     */
    public static int getRealScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 屏幕真实高度（含导航栏）
     */
    public static int getRealScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 横屏返回true，竖屏返回false
     */
    public static boolean isScreenOrVer(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 以应用的外部文件目录为根，重建ProjectConstants中的各个路径
     */
    public static void initAllPath(Application application) {
        File root = application.getExternalFilesDir(null);
        if (root == null) {
            root = application.getFilesDir();
        }
        ProjectConstants.ROOT_PATH = root.getAbsolutePath();
        String base = ProjectConstants.ROOT_PATH + "/" + ProjectConstants.LOCAL_FILE + "/";
        ProjectConstants.CACHE_DATA_PATH = base + ProjectConstants.CACHE_FILE + "/";
        ProjectConstants.PRE_WORK_DATA_PATH = ProjectConstants.CACHE_DATA_PATH + "PreWork/";
        ProjectConstants.MY_COLLECTION = ProjectConstants.CACHE_DATA_PATH + "collection/";
        ProjectConstants.RESOURCE_DATA_PATH = ProjectConstants.CACHE_DATA_PATH + "本地资源/";
        ProjectConstants.TEST_DATA_PATH = ProjectConstants.CACHE_DATA_PATH + "课堂练习/";
        ProjectConstants.COURSE_DATA_PATH = ProjectConstants.CACHE_DATA_PATH + "课程/";
        ProjectConstants.RESEARCH_ROOM_DATA_PATH = ProjectConstants.CACHE_DATA_PATH + "共享资料/";
        ProjectConstants.DISCUSS_DATA_PATH = ProjectConstants.CACHE_DATA_PATH + "教研研讨/";
        ProjectConstants.PREPARE_DATA_PATH = ProjectConstants.CACHE_DATA_PATH + "协同备课/";
        ProjectConstants.COURSE_DOWNLOAD_PATH = ProjectConstants.CACHE_DATA_PATH + "video/";
        ProjectConstants.COURSE_DOWNLOAD_TEMP_PATH = ProjectConstants.CACHE_DATA_PATH + ".TEMP/";
        ProjectConstants.LOG_DATA_PATH = base + ProjectConstants.LOG_FILE + "/";
        ProjectConstants.CORRECT_IMAGE_PATH = base + "CorrectImage/";
        ProjectConstants.DOWNLOAD_IMAGE_PATH = ProjectConstants.CACHE_DATA_PATH + "image/";
        ProjectConstants.TEMP_UPLOAD_IMAGE_PATH = ProjectConstants.DOWNLOAD_IMAGE_PATH + "tempup/";
        ProjectConstants.DOWNLOAD_FOLDER = ProjectConstants.CACHE_DATA_PATH + "Update";
        ProjectConstants.FILE_TRANSFER_FOLDER = ProjectConstants.CACHE_DATA_PATH + "transfer";
        Log.e(TAG, "initAllPath root = " + ProjectConstants.ROOT_PATH);
    }

    /**
     * 设备标识：网卡MAC去掉冒号，取不到时用序列号
     */
    public static String getClientId() {
        String mac = getMacAddress().replace(":", "");
        if (mac.isEmpty()) {
            mac = Build.SERIAL;
        }
        return mac;
    }

    /**
     * 本机MAC地址（优先eth0，其次wlan0，再次其他有硬件地址的网卡），取不到返回空串
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            byte[] found = null;
            for (String name : new String[]{"eth0", "wlan0", null}) {
                for (NetworkInterface ni : all) {
                    if (name != null && !name.equals(ni.getName())) {
                        continue;
                    }
                    byte[] mac = ni.getHardwareAddress();
                    if (!ni.isLoopback() && mac != null && mac.length == 6) {
                        found = mac;
                        break;
                    }
                }
                if (found != null) {
                    break;
                }
            }
            if (found == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : found) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "getMacAddress error = " + e);
            return "";
        }
    }

    /**
     * 本机IPv4地址，取不到返回空串
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (ni.isLoopback() || !ni.isUp()) {
                    continue;
                }
                Enumeration<InetAddress> addrs = ni.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getIpAddress error = " + e);
        }
        return "";
    }

    /**
     * 调起系统安装界面安装apk
     */
    public static void installApk(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            Log.e(TAG, "installApk file not exists: " + filePath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 按包名启动应用，启动后通知监听
     */
    public static void startAppByAppInfo(Context context, AppInfo appInfo, OnStartOtherAppListener listener) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName());
        if (intent == null) {
            Log.e(TAG, "startAppByAppInfo no launcher for " + appInfo.getPackageName());
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (listener != null) {
            listener.onStartOthers();
        }
    }

    /**
     * 通知媒体库扫描文件
     */
    public static void updateScanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * 密码规则：6-16位，同时包含字母和数字
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }
}
