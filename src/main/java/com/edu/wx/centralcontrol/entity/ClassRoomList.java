package com.edu.wx.centralcontrol.entity;

import java.util.List;

/**
 * Reply of the classroom list request: code (1 = success), msg and the rooms.
 */
public class ClassRoomList {
    private int code;
    private String msg;
    private List<RoomInfo> data;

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

    public List<RoomInfo> getData() {
        return data;
    }

    public void setData(List<RoomInfo> data) {
        this.data = data;
    }
}
