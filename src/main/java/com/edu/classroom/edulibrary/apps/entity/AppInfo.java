/*
 * Plain data holder for one app entry: its package, display name, and icon (either a resource id
 * or a drawable), a type constant, a self-app flag and a public selection flag. resId is a boxed
 * Integer so that null can mean "no resource, use image", which is the test AppListAdapter makes
 * before it draws.
 */
package com.edu.classroom.edulibrary.apps.entity;

import android.graphics.drawable.Drawable;

/**
 * app信息
 */
public class AppInfo {
    /**
     * Values for appType. The no-arg constructor leaves appType at 0, which equals ANDROID_APP.
     */
    public static final int ANDROID_APP = 0;
    public static final int WINDOWS_APP = 1;

    /**
     * Nullable; when null, the drawable in image is used as the icon.
     */
    private Integer resId;
    private Drawable image;
    private String packageName;
    private String appName;
    private int appType;
    //是否是我们自己的应用
    private boolean isSelfApp;
    /**
     * Public and not set by any constructor, so it starts false until a caller sets it.
     */
    public boolean isSelected;  // 是否选中

    public AppInfo() {

    }

    public AppInfo(String packageName, String appName, Integer resId, Drawable image, int appType,boolean isSelfApp) {
        this.resId = resId;
        this.image = image;
        this.packageName = packageName;
        this.appName = appName;
        this.appType = appType;
        this.isSelfApp = isSelfApp;
    }

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public boolean isSelfApp() {
        return isSelfApp;
    }

    public void setSelfApp(boolean selfApp) {
        isSelfApp = selfApp;
    }

    @Override
    public String toString() {
        // The image is printed through the drawable's own toString, not as its contents.
        return "AppInfo{" +
                "resId=" + resId +
                ", image=" + image +
                ", packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", appType=" + appType +
                ", isSelfApp=" + isSelfApp +
                '}';
    }
}
