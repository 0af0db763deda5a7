package com.edu.wx.centralcontrol.entity;

/**
 * The data of a successful bind: the id the platform gives the device.
 */
public class BindSuccessEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
