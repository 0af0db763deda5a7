package com.edu.wx.centralcontrol.entity;

import java.util.List;

/**
 * Reply of the stream server list request: code (1 = success), msg and the servers.
 */
public class PlugFlowServerListEntity {
    private int code;
    private String msg;
    private List<PlugFlowServer> data;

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

    public List<PlugFlowServer> getData() {
        return data;
    }

    public void setData(List<PlugFlowServer> data) {
        this.data = data;
    }
}
