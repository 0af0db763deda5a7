/*
 * Builds the list of apps the user can launch on this device, plus lookups for a single package.
 * getAppData asks the package manager for every MAIN/LAUNCHER activity and skips the two classroom
 * packages, and on two device models the webview package as well. For each remaining activity it
 * resolves a label and a full-density icon, then refills one shared static list and returns it.
 * getAppData stores packageManager and mIconDpi in static fields, and the private icon helpers
 * read them, so no icon can be loaded before getAppData has run once.
 */
package com.edu.classroom.edulibrary.apps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.edu.classroom.edulibrary.apps.entity.AppInfo;
import com.edu.classroom.edulibrary.util.PublicUtils;

import java.util.ArrayList;
import java.util.List;

public class AllInstallApps {
    /**
     * Set only by getAppData; getFullResIcon(ActivityInfo) dereferences it directly.
     */
    private static PackageManager packageManager = null;
    /**
     * One list shared by every call: each getAppData call clears and refills this same instance,
     * so a list returned earlier (for example one held by an adapter) changes with it.
     */
    private static ArrayList<AppInfo> appData;
    private static int mIconDpi;

    /**
     * 获得原图标(全尺寸图标)
     */
    private static Drawable getFullResIcon(ActivityInfo info) {
        Resources resources;
        try {
            // A package that cannot be found leaves resources null, which falls through to the
            // system default icon below.
            resources = packageManager.getResourcesForApplication(info.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            resources = null;
        }
        if (resources != null) {
            int iconId = info.getIconResource();
            // An icon resource id of 0 means the activity declares no icon, so the default icon is
            // used instead.
            if (iconId != 0) {
                return getFullResIcon(resources, iconId);
            }
        }
        return getFullResDefaultActivityIcon();
    }

    /**
     * 获得系统默认的应用图标(全尺寸图标)
     */
    private static Drawable getFullResDefaultActivityIcon() {
        // Uses the framework's own default launcher icon from the system resources rather than any
        // app's resources.
        return getFullResIcon(Resources.getSystem(), android.R.mipmap.sym_def_app_icon);
    }

    /**
     * 获得原图标(全尺寸图标)
     */
    private static Drawable getFullResIcon(Resources resources, int iconId) {
        Drawable d;
        try {
            // Loads the drawable at the launcher's large-icon density instead of the screen
            // density, so icons stay sharp when drawn large.
            d = resources.getDrawableForDensity(iconId, mIconDpi);
        } catch (Resources.NotFoundException e) {
            d = null;
        }

        return (d != null) ? d : getFullResDefaultActivityIcon();
    }

    /**
     * 查看 手机上安装的 app
     */
    public static ArrayList<AppInfo> getAppData(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = context.getPackageManager();
        // Must be set before the loop below, because each icon lookup reads this density.
        mIconDpi = am.getLauncherLargeIconDensity();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Returns one ResolveInfo per launcher activity, so a package with two launcher activities
        // produces two entries.
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        if (appData == null) {
            appData = new ArrayList<>();
        } else {
            appData.clear();
        }
        PublicUtils.dip2px(context, 21);
        for (int i = 0; i < infos.size(); i++) {
            ResolveInfo resolveInfo = infos.get(i);
            // 放了其他程序的图标
            Drawable appIcon = null;
            String appName = null;
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (packageName.equals("com.edu.classroom.student")||packageName.equals("com.edu.classroom.teacher")){
                continue;
            }
            //WXPAD_S100 / WXPAD_T100 机型上过滤掉 webview
            if(Build.MODEL.contains("WXPAD_S100")||Build.MODEL.contains("WXPAD_T100")){
                if(packageName.equals("com.android.webview")){
                    continue;
                }
            }
            appName = resolveInfo.loadLabel(packageManager).toString();
            // When the label resolves to an empty string, the activity's class name is shown
            // instead.
            if(TextUtils.isEmpty(appName)){
                appName = resolveInfo.activityInfo.name;
            }
            appIcon = getFullResIcon(resolveInfo.activityInfo);
            boolean isSelfApp = isSelfApp(packageName);
            // resId is passed as null so that AppListAdapter draws the loaded drawable.
            appData.add(new AppInfo(packageName, appName, null, appIcon, AppInfo.ANDROID_APP,  isSelfApp));
        }
        return appData;
    }

    /**
     * Returns null when the package is not found. Unlike getAppData, it uses the application-level
     * label and icon rather than those of a launcher activity.
     */
    public static AppInfo getAppInfo(Context context, String packageName) {
        AppInfo appInfo = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String appName = (String) pm.getApplicationLabel(ai);
            Drawable mdrawable = pm.getApplicationIcon(ai);
            boolean isSelfApp = isSelfApp(packageName);
            appInfo = new AppInfo(packageName, appName, null, mdrawable, AppInfo.ANDROID_APP, isSelfApp);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appInfo;
    }


    /**
     * 检查应用是否安装
     *
     * @param packageName 应用包名
     * @return true 安装
     */
    public static boolean isInstallApp(Context context, String packageName) {
        // The MATCH_UNINSTALLED_PACKAGES flag also matches packages that were uninstalled with
        // their data kept.
        try {
            // 获取该应用的信息，找不到则未安装
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true; // true为安装了，false为未安装
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 检查是否是我们自己的应用，目前始终返回 false
     *
     * @param packageName 应用包名
     * @return 是否是自己的应用
     */
    public static boolean isSelfApp(String packageName) {
        return false;
    }
}
