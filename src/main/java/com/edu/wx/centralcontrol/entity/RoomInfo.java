package com.edu.wx.centralcontrol.entity;

/**
 * A classroom on a floor, as the classroom list returns it.
 */
public class RoomInfo {
    private String classroomId;
    private String classroomName;
    /**
     * Selection state of the picker list; it is not part of the server data.
     */
    public transient boolean isSel;

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }
}
