package com.edu.wx.centralcontrol.entity;

import java.util.List;

/**
 * Reply of the building list request: code (1 = success), msg and the buildings.
 */
public class BuildingListEntity {
    private int code;
    private String msg;
    private List<BuildingInfoEntity> data;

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

    public List<BuildingInfoEntity> getData() {
        return data;
    }

    public void setData(List<BuildingInfoEntity> data) {
        this.data = data;
    }
}
