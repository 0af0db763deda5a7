/*
 * Builds the JSON envelope for MQTT messages. The constructor fills type, action, sender, data and
 * tenant id, while id, platform and source take defaults. toJson serializes the instance fields
 * with Gson.
 */
package com.edu.centralcontrol.library.mqtt.entity;

import com.google.gson.Gson;

import java.util.Date;

public class MqttMsgProtocol {

    public static final String SOURCE_APP = "app";
    public static final String SOURCE_BIGSCREEN = "bigscreen";

    /**
     * 消息ID  13位时间戳
     */
    private String id = getMilliSeconds();

    /**
     * 操作平台
     */
    private final static String PLATFORM = "android";
    private String platform = PLATFORM;

    /**
     * 消息来源   APP，大屏
     */
    private String source = SOURCE_BIGSCREEN;

    /**
     * 类别
     */
    private String type;

    /**
     * 控制状态   on/off
     */
    private String action;

    /**
     * 发送者信息
     */
    private Object sender;

    /**
     * 数据内容
     */
    private Object data;

    /**
     * 租户id
     */
    private String tenant_id;

    public MqttMsgProtocol(String type, String action, Object sender, Object data, String tenant_id) {
        this.type = type;
        this.action = action;
        this.sender = sender;
        this.data = data;
        this.tenant_id = tenant_id;
    }


    /**
     * 获取当前13位时间戳
     */
    private String getMilliSeconds() {
        // Returns milliseconds since the epoch as decimal text. It runs once when the object is
        // created, not when toJson runs.
        return Long.toString(new Date().getTime());

    }

    /**
     * Gson skips static constants, so the keys are id, platform, source, type, action, sender,
     * data and tenant_id. A SenderInfo sender is written as {"senderid":"..."} by Gson, not
     * through its toString.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
