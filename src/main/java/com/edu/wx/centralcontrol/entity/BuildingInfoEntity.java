package com.edu.wx.centralcontrol.entity;

/**
 * A teaching building of the school, as the building list returns it.
 */
public class BuildingInfoEntity {
    private String buildingId;
    private String buildingName;
    /**
     * Selection state of the picker list; it is not part of the server data.
     */
    public transient boolean isSel;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
