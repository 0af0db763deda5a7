package com.edu.wx.centralcontrol.entity;

/**
 * A stream (plug-flow) server the device can push to; name is the spinner text.
 */
public class PlugFlowServer {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
