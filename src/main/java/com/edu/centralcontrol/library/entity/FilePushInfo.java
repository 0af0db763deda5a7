/*
 * Holds one file-push record: record and push ids, open type and open time strings, a file list
 * kept as one string, and an executed flag. The fields are public and also have getters and
 * setters, so both paths change the same state.
 */
package com.edu.centralcontrol.library.entity;

import java.io.Serializable;

public class FilePushInfo implements Serializable {


    /**
     * The only constructor overwrites every default below. A null passed in stays null despite the
     * empty-string initializers.
     */
    public long recordId = 0;
    public long pushId = 0;
    public String openType = "";
    public String openTime = "";
    public String fileList = "";
    public boolean isExecuted = false;

    public FilePushInfo(long recordId, long pushId, String openType, String openTime, String fileList, boolean isExecuted) {
        this.recordId = recordId;
        this.pushId = pushId;
        this.openType = openType;
        this.openTime = openTime;
        this.fileList = fileList;
        this.isExecuted = isExecuted;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getPushId() {
        return pushId;
    }

    public void setPushId(long pushId) {
        this.pushId = pushId;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    public boolean isExecuted() {
        return isExecuted;
    }

    /**
     * This writes the public field isExecuted, which isExecuted() also reads.
     */
    public void setExecuted(boolean executed) {
        isExecuted = executed;
    }
}
