/*
 * Exposes device information by forwarding each getter or setter to a sub-interface of the
 * XbhAidlApi singleton, which is fetched anew on every call. The information covers Android
 * version, memory figures, temperature, model, size, name, MAC, resolution, serial number and
 * build time. The class keeps no state of its own, so calls can come in any order. A
 * RemoteException is printed and turned into a fallback value. Which value depends on the method,
 * so callers must test for null, 0, -1 or false as noted on each method.
 */
package com.talrarex.sdk4.BoeDeviceService;

import android.os.RemoteException;

import com.talrarex.sdk4.burning.BurningHelper;

import xbh.platform.aidl.XbhAidlApi;

public class BoeDeviceServiceHelper {
    private static final String TAG = "XBH-SDK-" + BurningHelper.class.getSimpleName();

    /**
     * 安卓版本
     */
    public String getAndroidVersion() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getAndroidVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 可用内存
     */
    public long getAvailableMemory() {
        // Returns 0 when the remote call fails, while getRunningMemory and getTotalMemory fall
        // back to -1, so here a failed read looks the same as zero free memory.
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getAvailableMemory();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * CPU温度
     */
    public int getCpuTemp(){
        // Reads the temperature from the system interface rather than the interface the memory
        // getters use; -1 marks a failed call.
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDeviceTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the model string from the remote interface, or null if the call fails.
     */
    public String getDeviceModel() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getDeviceModel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 屏幕尺寸
     */
    public String getDeviceSize() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getDeviceSize();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设备名字
     */
    public String getDeviceName() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getDeviceName();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置设备名字
     */
    public boolean setDeviceName(String deviceName) {
        // Returns the remote service's own success flag, so false covers both a refusal by the
        // service and a RemoteException.
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setDeviceName(deviceName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * MAC地址
     */
    public String getMac(){
        // Takes the MAC address of the Ethernet interface. The null after the try block is reached
        // only through the catch, because the try always returns.
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetMacAddr();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 分辨率
     */
    public String getPanelResolution(){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPanelResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 运行内存
     */
    public long getRunningMemory() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getRunningMemory();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设备序列号
     */
    public String getSn(){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the build-time string reported by the system interface, or null on a remote failure.
     */
    public String getSysVersion(){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取总内存
     */
    public long getTotalMemory() {
        // Falls back to -1, a value no real memory size can take, so callers can tell a failure
        // from a reading.
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getTotalMemory();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

}
