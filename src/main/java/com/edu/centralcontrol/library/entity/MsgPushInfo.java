/*
 * Carries one message-push record: record and push ids, message text, start and end times, a loop
 * count, and an executed flag. The fields are package-visible, so classes in this package can read
 * them directly as well as through the getters and setters.
 */
package com.edu.centralcontrol.library.entity;

import java.io.Serializable;

public class MsgPushInfo implements Serializable {

    /**
     * 唯一id
     */
    long mRecordId = 0;

    /**
     * 推送id
     */
    long mPushId = 0;

    /**
     * 推送消息
     */
    String mMessage = "";

    /**
     * 推送消息开始时间
     */
    long mStartTime = 0;

    /**
     * The end time is a long like mStartTime. This class does not compare the two values.
     */
    long mEndTime = 0;

    /**
     * 推送次数
     */
    long mLoop = 0;

    boolean mIsExecuted = false;

    /**
     * The parameter id becomes mRecordId. Every field is taken from the arguments, which replaces
     * the declared defaults.
     */
    public MsgPushInfo(long id, long pushId, String message, long starttime, long endtime, long loop, boolean isExecuted) {
        this.mRecordId = id;
        this.mPushId = pushId;
        this.mMessage = message;
        this.mStartTime = starttime;
        this.mEndTime = endtime;
        this.mLoop = loop;
        this.mIsExecuted = isExecuted;
    }


    public long getRecordId() {
        return mRecordId;
    }

    public void setRecordId(long recordId) {
        this.mRecordId = recordId;
    }


    public long getPushId() {
        return mPushId;
    }

    public void setPushId(long pushId) {
        this.mPushId = pushId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long starttime) {
        this.mStartTime = starttime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public long getLoop() {
        return mLoop;
    }

    public void setLoop(long loop) {
        this.mLoop = loop;
    }

    public boolean isIsExecuted() {
        return mIsExecuted;
    }

    public void setIsExecuted(boolean executed) {
        this.mIsExecuted = executed;
    }

}
