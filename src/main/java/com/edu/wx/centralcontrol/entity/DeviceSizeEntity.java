package com.edu.wx.centralcontrol.entity;

/**
 * A screen size the platform offers; showName is the spinner text.
 */
public class DeviceSizeEntity {
    private String id;
    private String showName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
