/*
 * Wraps one sender id. toString inserts the id verbatim into a JSON-like object such as
 * {"senderid":"abc"}.
 */
package com.edu.centralcontrol.library.mqtt.entity;

import java.io.Serializable;

public class SenderInfo implements Serializable {
    /**
     * 发送者id
     */
    private String senderid = "";

    public SenderInfo(String id) {
        this.senderid = id;
    }

    @Override
    public String toString() {
        return "{" +
                "\"senderid\":" + "\"" + senderid + "\"" +
                '}';
    }
}
