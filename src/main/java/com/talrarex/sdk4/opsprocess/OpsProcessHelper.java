/*
 * Forwards OPS-module requests (start mode, power, follow-boot, hardware info, messages and
 * connect/disconnect listeners) to the service interface that
 * XbhAidlApi.getInstance().getOpsProcessInterface() returns, looking it up again on every call and
 * returning the remote result unchanged. The class keeps no state besides the static TAG, and no
 * call order is required by the code here. Error handling differs by group: the methods from
 * setOpsStartMode through getOpsFollowBoot catch RemoteException, print it and return false or
 * null, while the methods from restoreOps onward rethrow it wrapped in an unchecked
 * RuntimeException.
 */
package com.talrarex.sdk4.opsprocess;

import android.os.RemoteException;
import android.util.Log;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IOpsCallBack;

/**
 * Instances share nothing except the static TAG, so any number can be created and used from
 * different places.
 */
public class OpsProcessHelper {

    /**
     * Read only by the log lines in opsModuleConnectListener and opsModuleDisconnectListener.
     */
    private static final String TAG = "XBH-SDK-" + OpsProcessHelper.class.getSimpleName();

    //region 开机方式相关接口
    /**
     * 设置ops开机方式
     * @param mode       ops开机方式
     * @return true      设置成功
     * @return false     设置失败
     */
    public boolean setOpsStartMode(String mode) {
        try {
            // The mode string goes to the service without any validation here; its accepted values
            // are decided remotely.
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsStartMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returned only after a RemoteException, so a transport failure and a refused setting look
        // the same to the caller.
        return false;
    }

    /**
     * 获取ops开机方式
     *
     * @return ops开机方式, null: something wrong
     */
    public String getOpsStartMode() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsStartMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null here means the remote call threw, so callers must check for null before using the
        // mode.
        return null;
    }
    //endregion

    //region ops的电源状态相关接口
    /**
     * 設置ops開機電源开关
     * @param bEnable   开机电源开关开启或关闭
     * @return      true      success
     *              false     fail
     */
    public boolean setOpsPowerEnable(boolean bEnable) {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerEnable(bEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取ops的電源开关状态
     * @return      ops开关状态 true:开关开   false:开关关
     */
    public boolean getOpsPowerEnable() {
        try {
            // The switch state may differ from the actual power state that getOpsPowerOnState
            // reports.
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsPowerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed call reads the same as a switched-off power switch, because both give false.
        return false;
    }


    /**
     * 獲取ops的電源開機狀態
     * @return      true 開機
     *              false 關機狀態
     */
    public boolean getOpsPowerOnState() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsPowerOnState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取ops插入状态(bOpsInstall)
     * @return      ops是否插入
     *              true 插入
     *              false 未插入
     */
    public boolean getPlugInEnable() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getPlugInEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A transport failure is reported as "not inserted", since false is also the fallback
        // value.
        return false;
    }


    //region 电源的相关状态设置接口
    /**
     * 设置ops的电源状态为开机状态
     * @return 设置是否成功
     */
    public boolean setOpsPowerTurnOn() {
        try {
            // Turn-on, turn-off and long-press are separate remote commands with no parameters,
            // and none of them checks the plug-in state first.
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerTurnOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置ops的电源状态为关机状态
     * @return 设置是否成功
     */
    public boolean setOpsPowerTurnOff() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerTurnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置ops的电源状态为长按关机状态
     * @return 设置是否成功
     */
    public boolean setOpsPowerLongPress() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerLongPress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    //endregion

    /**
     *设置ops跟随开机
     * @param bEnable   ops跟随开机开启或关闭
     * @return true     设置成功
     * @return false    设置失败
     */
    public boolean setOpsFollowBoot(boolean bEnable) {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsFollowBoot(bEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取ops跟随开机
     * @return      ops是否跟随开机
     *              true 跟随开机
     *              false 不跟随开机
     */
    public boolean getOpsFollowBoot() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsFollowBoot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed call is reported as "does not follow boot".
        return false;
    }

    /**
     * ops模块恢复出厂设置
     */
    public boolean restoreOps() {
            try {
                    // Whatever the remote restoreOps reports is not used here.
                    XbhAidlApi.getInstance().getOpsProcessInterface().restoreOps();
                    // True only means the remote call finished without throwing.
                    return true;
            } catch (RemoteException e) {
                    // From here on, a RemoteException reaches callers as an unchecked
                    // RuntimeException, so callers need their own catch; if it is not caught, it
                    // ends the calling thread.
                    throw new RuntimeException(e);
            }
    }

    /**
     * 重置Cmos芯片
     */
    public void reCmos(){
        try {
            // No result comes back, so the only sign of failure is the wrapped exception.
            XbhAidlApi.getInstance().getOpsProcessInterface().reCmos();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 向ops模组发送消息
     * @param data      发送信息
     * @return true     发送成功
     * @return false    发送失败
     */
    public boolean sendMessageToOps(byte[] data){
        try {
            // The byte array is passed through as given, with no null or length check at this
            // layer.
            return XbhAidlApi.getInstance().getOpsProcessInterface().sendMessageToOps(data);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取opsNetworkCard 版本信息
     * @return opsNetworkCard版本信息
     */
    public String[] getOpsNetworkCardVersion(){
        try {
            // The array comes straight from the service with no null or empty check, so callers
            // should guard before indexing it.
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsNetworkCardVersion();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取 ops 的cpu型号
     *  @return ops的cpu型号
     */
    public String getOpsCpuModel(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsCpuModel();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取 ops的硬盘总容量
     * @return ops的硬盘总容量
     */
    public String[] getOpsHardDiskTotalSize(){
        try {
            // Like the network-card and video-card queries, this returns an array, while the CPU,
            // memory, audio and OS queries return a single string.
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsHardDiskTotalSize();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取 ops 的内存条总容量
     * @return ops的内存条总容量
     */
    public String getOpsMemoryTotalSize(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsMemoryTotalSize();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取 ops的显卡版本信息
     * @return ops的显卡版本信息
     */
    public String[] getOpsVideoCardVersion(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsVideoCardVersion();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取 ops的声卡版本信息
     * @return ops的声卡版本信息
     */
    public String getOpsAudioCardVersion(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsAudioCardVersion();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取 ops的操作系统版本信息
     * @return ops的操作系统版本信息
     */
    public String getOpsOs(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsOs();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 设置ops模组连接监听
     */
    public boolean opsModuleConnectListener(IOpsCallBack listener) throws RemoteException {
        // Callers must handle the declared RemoteException at compile time, but a RemoteException
        // from the service actually arrives as a RuntimeException because of the catch below.
        try {
            // The listener is written to the log through its toString before it is handed to the
            // service.
            Log.i(TAG, " opsModuleConnectListener:111 " + listener);
            return XbhAidlApi.getInstance().getOpsProcessInterface().opsModuleConnectListener(listener);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 设置ops模组断开监听
     */
    public boolean opsModuleDisconnectListener(IOpsCallBack listener) throws RemoteException {
        // Mirrors the connect registration, with the same exception behaviour, and passes the
        // listener to the disconnect slot of the service.
        try {
            Log.i(TAG, " opsModuleDisconnectListener:111 " + listener);
            return XbhAidlApi.getInstance().getOpsProcessInterface().opsModuleDisconnectListener(listener);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 判断touch的状态
     * @return touch的是否支持
     */
    public String getOpsTouchStatus(){
        try {
            // The status comes back as the raw string from the service and is not parsed into a
            // boolean here.
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsTouchStatus();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取 ops操作系统的系统序列号
     * @return ops操作系统的系统序列号
     */
    public String getOpsSystemSerial(){
        try {
            // As with the other OPS information getters, any failure to reach the service is
            // thrown rather than turned into an empty or null value.
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsSystemSerial();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
