package com.edu.wx.centralcontrol.entity;

import java.util.List;

/**
 * Reply of the device size request: code (1 = success), msg and the sizes.
 */
public class DeviceSizeList {
    private int code;
    private String msg;
    private List<DeviceSizeEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DeviceSizeEntity> getData() {
        return data;
    }

    public void setData(List<DeviceSizeEntity> data) {
        this.data = data;
    }
}
