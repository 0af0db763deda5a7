/*
 * Forwards app-management requests to the platform's app interface obtained from XbhAidlApi. These
 * cover installing or uninstalling, killing an app, clearing its cache or user data, task
 * thumbnails and removal, launching by package, install restriction and broadcasts. The methods
 * report results in two ways. silentInstallApp, silentUninstallApp, killRunningApp and
 * clearApplicationCacheData return true whenever no RemoteException is thrown and never read a
 * result. The other methods return whatever the service answers. A RemoteException is printed and
 * gives false, or null for the thumbnail, while sendBroadcastAsUserAsAllUser returns nothing at
 * all.
 */
package com.talrarex.sdk4.appcomm;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

public class AppCommHelper {
    private static final String TAG = "XBH-SDK-" + AppCommHelper.class.getSimpleName();


    /**
     * 安装指定路径的应用
     */
    public boolean silentInstallApp(String path) {
        try {
            // No result is read from the service, so true only means the call went through without
            // a RemoteException, not that the install succeeded.
            XbhAidlApi.getInstance().getAppCommInterface().silentInstallApp(path);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 卸载指定包名的应用
     */
    public boolean silentUninstallApp(String packageName) {
        try {
            // As with install, true reflects only that the remote call did not throw, not that the
            // package was removed.
            XbhAidlApi.getInstance().getAppCommInterface().silentUninstallApp(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * 杀死正在运行的应用
     */
    public boolean killRunningApp(String packageName){
        try {
            XbhAidlApi.getInstance().getAppCommInterface().killRunningApp(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * 清除应用缓存数据
     */
    public boolean clearApplicationCacheData(String packageName){
        try {
            // Cache clearing gets the same treatment: success here means no RemoteException, not a
            // confirmed clear.
            XbhAidlApi.getInstance().getAppCommInterface().clearApplicationCacheData(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 清除用户数据
     */
    public boolean clearApplicationUserData(String packageName){
        try {
            // Unlike the cache variant above, this returns the service's own answer about clearing
            // user data.
            return XbhAidlApi.getInstance().getAppCommInterface().clearApplicationUserData(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //获取app截图
    public String getAppTaskThumbnail(int taskId, boolean darBySystemBoot) {
        try {
            // taskId and darBySystemBoot are passed unchanged, and the resulting string comes
            // straight from the service.
            return XbhAidlApi.getInstance().getAppCommInterface().getAppTaskThumbnail(taskId, darBySystemBoot);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Callers must handle null, which is what a failed remote call produces.
        return null;
    }

    //移除任务列表
    public boolean removeAppTask(int taskId) {

        try {
            return XbhAidlApi.getInstance().getAppCommInterface().removeAppTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //更新任务快照
    public boolean updateTaskSnapshot() {
        try {
            return XbhAidlApi.getInstance().getAppCommInterface().updateTaskSnapshot();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //跳转应用界面
    public boolean startAppByPackageName(String packageName) {
        try {
            return XbhAidlApi.getInstance().getAppCommInterface().startAppByPackageName(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //限制安装app
    public boolean setForbidInstallAppsStatus(boolean forbidStatus) {
        try {
            // The flag is passed unchanged, and the returned value is the service's answer, or
            // false if the call throws.
            return XbhAidlApi.getInstance().getAppCommInterface().setForbidInstallAppsStatus(forbidStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //获取限制app安装状态
    public boolean getForbidInstallAppsStatus() {

        try {
            // A failed call returns false, the same value as a service reporting that installs are
            // not restricted.
            return XbhAidlApi.getInstance().getAppCommInterface().getForbidInstallAppsStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //向所有用户发送广播
    public void sendBroadcastAsUserAsAllUser(String action) {
        try {
            // The action string is sent as given, and any failure is only printed, so the caller
            // gets no signal.
            XbhAidlApi.getInstance().getAppCommInterface().sendBroadcastAsUserAsAllUser(action);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
