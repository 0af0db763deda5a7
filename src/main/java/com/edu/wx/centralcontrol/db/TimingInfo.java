package com.edu.wx.centralcontrol.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 定时任务记录：一条平台下发的定时任务，task 为 WorkConstants.ACTION_TIMING_* 之一，
 * status 为平台给出的启用状态（1 启用，0 停用）。
 */
@Entity(tableName = TimingInfoDao.TABLE_NAME)
public class TimingInfo {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public long recordId;
    public long pushId;
    public String title;
    public int loopType;
    public String task;
    public String dataObject;
    public int status;

    public TimingInfo(long recordId, long pushId, String title, int loopType, String task, int status, String dataObject) {
        this.recordId = recordId;
        this.pushId = pushId;
        this.title = title;
        this.loopType = loopType;
        this.task = task;
        this.status = status;
        this.dataObject = dataObject;
    }
}
