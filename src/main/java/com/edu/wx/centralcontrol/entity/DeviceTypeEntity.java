package com.edu.wx.centralcontrol.entity;

/**
 * A device type the platform offers; typeName is the spinner text.
 */
public class DeviceTypeEntity {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
