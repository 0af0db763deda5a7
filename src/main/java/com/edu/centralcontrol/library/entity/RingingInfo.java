/*
 * Stores one scheduled ringing record: ids, loop type, ring time, audio url, volume, play count
 * and a date-time string. All of them are set by one constructor and exposed through getters and
 * setters, and toJson turns the record into JSON with Gson.
 */
package com.edu.centralcontrol.library.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class RingingInfo implements Serializable {

    /**
     * 唯一id
     */
    private long mRecordId;

    /**
     * 推送id
     */
    private long mPushId;
    /**
     * 周期类型
     */
    private int mLoopType;

    /**
     * 开始时间
     */
    private String mRingingTime;

    /**
     * 链接地址
     */
    private String mUrl;

    /**
     * 音量
     */
    private int mVolume;

    /**
     * 播放次数
     */
    private int mPlayTime;

    /**
     * The date-time is kept as a string, like mRingingTime. No format is checked here.
     */
    private String mDataTime;

    /**
     * The arguments map one to one onto the fields in the order they are declared.
     */
    public RingingInfo(long recordId, long pushId, int loopType, String ringingTime, String url, int volume, int playTime, String dataTime) {
        this.mRecordId = recordId;
        this.mPushId = pushId;
        this.mLoopType = loopType;
        this.mRingingTime = ringingTime;
        this.mUrl = url;
        this.mVolume = volume;
        this.mPlayTime = playTime;
        this.mDataTime = dataTime;
    }

    public String getDataTime() {
        return mDataTime;
    }

    public void setDataTime(String dataTime) {
        this.mDataTime = dataTime;
    }

    public int getLoopType() {
        return mLoopType;
    }

    public void setLoopType(int loopType) {
        this.mLoopType = loopType;
    }

    public int getPlayTime() {
        return mPlayTime;
    }

    public void setPlayTime(int playTime) {
        this.mPlayTime = playTime;
    }

    public long getPushId() {
        return mPushId;
    }

    public void setPushId(long pushId) {
        this.mPushId = pushId;
    }

    public long getRecordId() {
        return mRecordId;
    }

    public void setRecordId(long recordId) {
        this.mRecordId = recordId;
    }

    public String getRingingTime() {
        return mRingingTime;
    }

    public void setRingingTime(String ringingTime) {
        this.mRingingTime = ringingTime;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        this.mVolume = volume;
    }

    /**
     * Gson uses the private field names as keys by default, so the output reads like
     * {"mRecordId":1,"mPushId":2,"mLoopType":0,...}. Renaming a field changes the JSON, and a null
     * string field is left out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
