/*
 * Gives callers a handle to MqttService through a local binding and relays the service's MQTT
 * events to a Handler they supply. bindMQTT stores the Handler and binds by explicit component.
 * When the connection callback arrives, the service instance is kept and this object registers as
 * its listener. Until then, and again after the service disconnects, publish and the subscribe
 * calls are silently dropped.
 */
package com.edu.centralcontrol.library.mqtt.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.edu.centralcontrol.library.mqtt.listener.MqttListener;
import com.edu.centralcontrol.library.mqtt.service.MqttService;

public class MqttClient implements MqttListener {

    private MqttService mService;
    private MqttService.MqttBinder mBinder;
    private Handler mHandler;
    private boolean mBound;
    /**
     * Casts the binder to MqttService.MqttBinder, so this only works with that service in the same
     * process. Losing the service clears mService but leaves mBinder set.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mBinder = (MqttService.MqttBinder) iBinder;
            mService = mBinder.getInstance();
            mService.setMqttListener(MqttClient.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mService = null;
        }
    };

    public void publish(String topic, String content, int qos, boolean retained) {
        if (null != mService) {
            mService.publishMsg(topic, content, qos, retained);
        }
    }

    public void subscribeTopic(String topic, int qos) {
        if (null != mService) {
            mService.subscribeTopic(topic, qos);
        }
    }

    public void unSubscribeTopic(String topic) {
        if (null != mService) {
            mService.unsubscribeTopic(topic);
        }
    }

    public void bindMQTT(Context context, Handler handler) {
        this.mHandler = handler;
        Intent mService = new Intent();
        mService.setComponent(new ComponentName(context.getPackageName(),
                "com.edu.centralcontrol.library.mqtt.service.MqttService"));
        // Binds through the application context, so unbindMQTT must use it too. mBound only
        // records whether bindService accepted the request, not whether the connection callback
        // has run.
        mBound = context.getApplicationContext().bindService(mService, mConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindMQTT(Context context) {
        mBound = false;
        context.getApplicationContext().unbindService(mConnection);
    }

    public boolean isBindMqtt(Context context) {
        // The context argument is ignored; the flag is set in bindMQTT and cleared in unbindMQTT.
        return mBound;
    }

    @Override
    public void arrivedMsg(Bundle b) {
        // Each listener callback becomes a Message on the caller's Handler, with what set to an
        // MqttConstants code; for arrivals the service's Bundle is attached as data. Callbacks
        // that come before bindMQTT has stored a Handler are dropped.
        if (null != mHandler) {
            Message message = mHandler.obtainMessage();
            message.setData(b);
            message.what = MqttConstants.MSG_MQTT_MESSAGE_ARRIVED;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void connectSuccess() {
        if (null != mHandler) {
            Message message = mHandler.obtainMessage();
            message.what = MqttConstants.MSG_CONNECT_SUCCESS;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void connectLost() {
        if (null != mHandler) {
            Message message = mHandler.obtainMessage();
            message.what = MqttConstants.MSG_CONNECT_LOST;
            mHandler.sendMessage(message);
        }
    }
}
