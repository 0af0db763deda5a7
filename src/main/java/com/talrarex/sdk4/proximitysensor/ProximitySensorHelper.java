/*
 * Forwards sensor calls from app code to the platform service. Each public method fetches the
 * sensor interface through XbhAidlApi.getInstance() on every call, passes its arguments unchanged
 * and returns the service's answer. A RemoteException is printed and turned into false, so false
 * can mean either a negative answer or a failed call. The class holds no state of its own, so any
 * instance behaves the same.
 */
package com.talrarex.sdk4.proximitysensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IProximitySensorListener;

public class ProximitySensorHelper {
    private static final String TAG = "XBH-SDK-" + ProximitySensorHelper.class.getSimpleName();

    /**
     * 注册光感传感器监听
     */
    public boolean registerProximityListener(IProximitySensorListener listener) {
        try {
            // The interface is looked up again on each call, so every call uses whatever
            // XbhAidlApi.getInstance() hands back at that moment.
            return XbhAidlApi.getInstance().getProximitySensorInterface().registerProximityListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the remote call threw, so a caller cannot tell this from a
        // registration the service refused.
        return false;
    }

    /**
     * 取消注册光感传感器监听
     */
    public boolean unRegisterProximityListener(IProximitySensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().unRegisterProximityListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 初始化传感
     */
    public boolean initSensor() {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().initSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断光感传感器是否存在
     *
     * @return true 存在; false 不存在;
     */
    public boolean isSensorExist() {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().isSensorExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A false here does not prove the sensor is absent; it is also the result when the query
        // itself failed.
        return false;
    }

    /**
     * 获取光感传感器状态
     *
     * @return true 打开; false 关闭;
     */
    public boolean getProximitySensorStatus() {
        try {
            // Status and enable are two separate remote queries, and both fall back to false on
            // failure.
            return XbhAidlApi.getInstance().getProximitySensorInterface().getProximitySensorStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取光感传感器使能
     *
     * @return true 使能; false 禁止;
     */
    public boolean getProximitySensorEnable() {
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().getProximitySensorEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置光感传感器是否可用
     */
    public boolean setProximitySensorEnable(boolean enable) {
        try {
            // The flag goes through as given; the result is the service's own reply, or false if
            // the call threw.
            return XbhAidlApi.getInstance().getProximitySensorInterface().setProximitySensorEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
