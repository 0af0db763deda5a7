package com.edu.classroom.edulibrary.entity;

/**
 * 可更新的安装包信息
 */
public class ApkModel {
    private String App_name;
    /**
     * 字节数（十进制字符串）
     */
    private String App_size;
    private String App_upgrage_desc;
    private String App_version_name;
    private String Updatetime;
    private String Url;

    public ApkModel() {
    }

    public String getApp_name() {
        return App_name;
    }

    public void setApp_name(String app_name) {
        App_name = app_name;
    }

    public String getApp_size() {
        return App_size;
    }

    public void setApp_size(String app_size) {
        App_size = app_size;
    }

    public String getApp_upgrage_desc() {
        return App_upgrage_desc;
    }

    public void setApp_upgrage_desc(String app_upgrage_desc) {
        App_upgrage_desc = app_upgrage_desc;
    }

    public String getApp_version_name() {
        return App_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        App_version_name = app_version_name;
    }

    public String getUpdatetime() {
        return Updatetime;
    }

    public void setUpdatetime(String updatetime) {
        Updatetime = updatetime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
