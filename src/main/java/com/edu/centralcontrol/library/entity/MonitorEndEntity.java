/*
 * Carries one camera id string through a getter and setter. No constructor sets it.
 */
package com.edu.centralcontrol.library.entity;

public class MonitorEndEntity {

    /**
     * 摄像头id
     */
    private String cameraid;

    public String getCameraid() {
        return cameraid;
    }

    public void setCameraid(String cameraid) {
        this.cameraid = cameraid;
    }
}
