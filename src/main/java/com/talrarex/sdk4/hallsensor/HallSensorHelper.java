package com.talrarex.sdk4.hallsensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IHallSensorListener;

/**
 * Hall Sensor
 */
public class HallSensorHelper {
    /**
     * Every method here fetches the hall sensor interface from XbhAidlApi on each call and keeps
     * no state, so one instance can be shared.
     */
    private static final String TAG = "XBH-SDK-" + HallSensorHelper.class.getSimpleName();

    /**
     * 注册霍尔传感器监听接口
     *
     * @param listener 监听
     */
    public boolean registerHallListener(IHallSensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getHallSensorInterface().registerHallListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, so false here can also mean the remote call
        // failed, not only that registration was refused.
        return false;
    }

    /**
     * 注销霍尔传感器监听接口
     *
     * @param listener 接口
     */
    public boolean unRegisterHallListener(IHallSensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getHallSensorInterface().unRegisterHallListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断霍尔传感器是否存在
     *
     * @return true - sensor is exist
     */
    public boolean isSensorExist() {
        try {
            return XbhAidlApi.getInstance().getHallSensorInterface().isSensorExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call also returns false, so a caller cannot tell an absent sensor from a
        // lost connection.
        return false;
    }

    /**
     * 获取霍尔传感器触发状态
     *
     * @return true - triggered
     */
    public boolean getHallSensorStatus() {
        try {
            return XbhAidlApi.getInstance().getHallSensorInterface().getHallSensorStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both an untriggered sensor and a RemoteException.
        return false;
    }

    /**
     * get hall sensor function is turn on
     *
     * @return true: hall sensor function is turn on
     * false: hall sensor function is turn off
     */
    public boolean getHallSensorEnable() {
        try {
            return XbhAidlApi.getInstance().getHallSensorInterface().getHallSensorEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set hall sensor function is turn on
     *
     * @param isEnable turn on or off(true: turn on hall sensor)
     * @return true: success
     * false: fail
     */
    public boolean setHallSensorEnable(boolean isEnable){
        try {
            return XbhAidlApi.getInstance().getHallSensorInterface().setHallSensorEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both a refused change and a RemoteException; the enable state may not have
        // changed.
        return false;
    }
}
