/*
 * Forwards ball-enable reads and writes to the XbhAidlApi device-info interface and hands key
 * events to its key-processing interface. A RemoteException is printed and turned into false.
 */
package com.talrarex.sdk4.BoeOperateService;

import android.os.RemoteException;
import android.view.KeyEvent;

import com.talrarex.sdk4.burning.BurningHelper;

import xbh.platform.aidl.XbhAidlApi;

public class BoeOperateServiceHelper {
    private static final String TAG = "XBH-SDK-" + BurningHelper.class.getSimpleName();

    public BoeOperateServiceHelper() {
    }

    public boolean getBallEnable(){
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getBallEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setBallEnable(boolean enable){
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setBallEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns what interceptKeyEvent reports for the event. False also results when the remote
     * call throws, so a failed call looks the same as an event the service did not take.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            return XbhAidlApi.getInstance().getUserKeyProcessInterface().interceptKeyEvent(event);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

}
