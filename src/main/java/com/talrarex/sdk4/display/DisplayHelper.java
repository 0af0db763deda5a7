package com.talrarex.sdk4.display;

import android.os.RemoteException;

import com.talrarex.sdk4.device.DeviceHelper;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Thin wrapper over the display interface from XbhAidlApi. A RemoteException is printed and
 * swallowed, and the method returns a fixed fallback value instead.
 */
public class DisplayHelper {
    /**
     * The tag is built from DeviceHelper's name, not DisplayHelper's, and nothing in this class
     * uses it.
     */
    private final static String TAG = "XBH-SDK-"+ DeviceHelper.class.getSimpleName();
    /**
     * 设置画面上下位移
     * @param offset The vertical panning value.
     * @return Return true if set success, otherwise return false.
     */
    public boolean setPicVerticalDisplacemen(int offset) {
        try {
            return XbhAidlApi.getInstance().getIDisplayInterface().setPicVerticalDisplacemen(offset);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 获取当前屏幕尺寸
     * @return 屏幕尺寸，失败返回null
     */
    public String getScreenSize() {
        try {
            return XbhAidlApi.getInstance().getIDisplayInterface().getScreenSize();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取当前视频宽高比
     * @return 宽高比类型，失败返回0
     */
    public int getVideoArcType() {
        try {
            // The fallback is 0, which matches a real type 0 if the service uses one.
            return XbhAidlApi.getInstance().getIDisplayInterface().getVideoArcType();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置全局当前视频宽高比
     * @param type 宽高比类型
     * @return True for true set.false set false
     */
    public boolean setVideoArcType(int type) {
        try {
            return XbhAidlApi.getInstance().getIDisplayInterface().setVideoArcType(type);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置屏幕旋转的角度
     * @param rotation Display rotation
     */
    public void setScreenRotation(int rotation) {
        try {
            // There is no return value, so a failed rotation is only visible in the printed stack
            // trace.
            XbhAidlApi.getInstance().getIDisplayInterface().setScreenRotation(rotation);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前屏幕旋转的角度
     * @return Display rotation 如果失败返回-1
     */
    public int getScreenRotation() {
        try {
            // The fallback is -1, which is outside the range of normal rotation values.
            return XbhAidlApi.getInstance().getIDisplayInterface().getScreenRotation();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
