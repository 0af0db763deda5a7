package com.edu.classroom.edulibrary.entity;

/**
 * 已安装应用信息
 */
public class UpdateInfo {
    private String packagename;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }
}
