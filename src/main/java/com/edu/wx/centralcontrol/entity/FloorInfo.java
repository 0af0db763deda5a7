package com.edu.wx.centralcontrol.entity;

/**
 * A floor of a building, as the floor list returns it.
 */
public class FloorInfo {
    private String floorId;
    private String floorName;
    /**
     * Selection state of the picker list; it is not part of the server data.
     */
    public transient boolean isSel;

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
