package com.talrarex.sdk4.motionsensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IMotionSensorListener;

/**
 * 操作体感传感器模块
 */
public class MotionSensorHelper {
    /**
     * Every method here fetches the motion sensor interface from XbhAidlApi on each call and keeps
     * no state, so one instance can be shared.
     */
    private static final String TAG = "XBH-SDK-" + MotionSensorHelper.class.getSimpleName();

    /**
     * 注册体感传感器监听接口
     *
     * @param listener 监听
     */
    public boolean registerMotionListener(IMotionSensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getMotionSensorInterface().registerMotionListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, so false can also mean the remote call failed, not
        // that registration was refused.
        return false;
    }

    /**
     * 注销体感传感器监听接口
     *
     * @param listener 接口
     */
    public boolean unRegisterMotionListener(IMotionSensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getMotionSensorInterface().unRegisterMotionListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断体感传感器是否存在
     *
     * @return true - sensor is exist
     */
    public boolean isSensorExist() {
        try {
            return XbhAidlApi.getInstance().getMotionSensorInterface().isSensorExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call also returns false, so a caller cannot tell an absent sensor from a
        // lost connection.
        return false;
    }

    /**
     * 获取体感传感器触发状态
     *
     * @return true - triggered
     */
    public boolean getMotionSensorStatus() {
        try {
            return XbhAidlApi.getInstance().getMotionSensorInterface().getMotionSensorStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both an untriggered sensor and a RemoteException.
        return false;
    }

    /**
     * get motion sensor function is turn on
     *
     * @return true: motion sensor function is turn on
     * false: motion sensor function is turn off
     */
    public boolean getMotionSensorEnable() {
        try {
            return XbhAidlApi.getInstance().getMotionSensorInterface().getMotionSensorEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set motion sensor function is turn on
     *
     * @param isEnable turn on or off(true: turn on motion sensor)
     * @return true: success
     * false: fail
     */
    public boolean setMotionSensorEnable(boolean isEnable) {
        try {
            return XbhAidlApi.getInstance().getMotionSensorInterface().setMotionSensorEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both a refused change and a RemoteException; the enable state may not have
        // changed.
        return false;
    }



}
