package com.edu.wx.centralcontrol.entity;

import java.util.List;

/**
 * Reply of the floor list request: code (1 = success), msg and the floors.
 */
public class FloorInfoList {
    private int code;
    private String msg;
    private List<FloorInfo> data;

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

    public List<FloorInfo> getData() {
        return data;
    }

    public void setData(List<FloorInfo> data) {
        this.data = data;
    }
}
