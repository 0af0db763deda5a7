package com.edu.wx.centralcontrol.entity;

import java.util.List;

/**
 * Reply of the device type request: code (1 = success), msg and the types.
 */
public class DeviceTypeList {
    private int code;
    private String msg;
    private List<DeviceTypeEntity> data;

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

    public List<DeviceTypeEntity> getData() {
        return data;
    }

    public void setData(List<DeviceTypeEntity> data) {
        this.data = data;
    }
}
