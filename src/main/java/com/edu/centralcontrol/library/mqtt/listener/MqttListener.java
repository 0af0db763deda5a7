/*
 * Callbacks that MqttService makes from its Handler when a message arrives, a connection succeeds,
 * or the connection is lost.
 */
package com.edu.centralcontrol.library.mqtt.listener;

import android.os.Bundle;

public interface MqttListener {

    /**
     * mqtt 数据收到回调
     *
     * @param bundle
     */
    void arrivedMsg(Bundle bundle);

    /**
     * mqtt连接成功
     */
    void connectSuccess();


    /**
     * mqtt断开监听
     */
    void connectLost();
}
