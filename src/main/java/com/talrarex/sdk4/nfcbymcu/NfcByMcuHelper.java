package com.talrarex.sdk4.nfcbymcu;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.INfcByMcuListener;

/**
 * Nfc function helper
 */
public class NfcByMcuHelper {

    /**
     * Every method here fetches the NFC interface from XbhAidlApi on each call and keeps no state.
     */
    private static final String TAG = "XBH-SDK-" + NfcByMcuHelper.class.getSimpleName();

    /**
     * 注册Nfc事件
     * @param listener 监听
     * @return true: success
     *         false: fail
     */
    public boolean registerNfcByMcuListener(INfcByMcuListener listener) {
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().registerNfcByMcuListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, so false can also mean the remote call failed.
        return false;
    }

    /**
     * 注销Nfc事件
     * @param listener listener
     * @return true: success
     *         false: fail
     */
    public boolean unRegisterNfcByMcuListener(INfcByMcuListener listener) {
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().unRegisterNfcByMcuListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取Nfc是否存在
     * @return true: NFC feature is exist, otherwise false.
     */
    public boolean isNfcExist() {
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().isNfcExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call also returns false, so a caller cannot tell missing NFC from a lost
        // connection.
        return false;
    }

    /**
     * 设置Nfc的使能开关
     * @param isEnable Nfc使能的开关，true：打开，false：关闭
     * @return true: success
     *         false: fail
     */
    public boolean setNfcEnable(boolean isEnable) {
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().setNfcEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取Nfc的使能开关状态
     * @return true：打开，false：关闭
     */
    public boolean getNfcEnable() {
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().getNfcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 添加Nfc的指定ID
     * @param nfcId Nfc的ID，该参数需要转换成十六进制字符串
     * @return true: success
     *         false: fail
     */
    public boolean addNfcId(String nfcId) {
        try {
            // nfcId is passed unchanged; the caller must supply the hex-string form, since nothing
            // here converts it.
            return XbhAidlApi.getInstance().getNfcByMcuInterface().addNfcId(nfcId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 指定删除Nfc的ID
     * @param nfcId Nfc的ID or 带","的多个ID（中间用逗号隔开，不能有空格）,该参数需要转换成十六进制字符串
     * @return true: success
     *         false: fail
     */
    public boolean delNfcId(String nfcId) {
        try {
            // A list of IDs is passed as one string, comma-separated with no spaces and
            // hex-encoded. It is not split or checked here.
            return XbhAidlApi.getInstance().getNfcByMcuInterface().delNfcId(nfcId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除所有Nfc的ID
     * @return true: success
     *         false: fail
     */
    public boolean delAllNfcId() {
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().delAllNfcId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 单次获取Nfc的ID
     * @return Nfc ID
     */
    public String getNfcId() {
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().getNfcId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns an empty string, not null, after a RemoteException, so an empty result can also
        // mean the remote call failed.
        return "";
    }

    /**
     * 设置Nfcemu的数据
     * @param emuMsg 写入的emu数据
     * @return true：设置成功，false：设置失败
     */
    public boolean setEmuMessage(String emuMsg){
        try {
            return XbhAidlApi.getInstance().getNfcByMcuInterface().setEmuMessage(emuMsg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置Nfc的mode
     * @param mode NfcMode内容
     * @return  true：设置成功，false：设置失败
     */
    public boolean setNfcMode(int mode){
        try {
            // The remote call returns an int status; only 0 counts as success, and any other code
            // becomes false.
            return XbhAidlApi.getInstance().getNfcByMcuInterface().setNfcMode(mode) == 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False here also covers a RemoteException, so it matches the non-zero status case.
        return false;
    }
}
