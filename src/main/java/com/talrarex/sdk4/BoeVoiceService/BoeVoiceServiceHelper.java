/*
 * Exposes the platform's sound settings and touch-beep switch as plain Java calls. Each method
 * gets the sound interface, or for the beep the BoeYiYun interface, from the XbhAidlApi singleton
 * on every call and passes its arguments through unchanged. No state is kept between calls. A
 * RemoteException is printed and turned into a fallback value: false for setters and the beep
 * getter, -1 for the integer getters.
 */
package com.talrarex.sdk4.BoeVoiceService;

import android.os.RemoteException;

import com.talrarex.sdk4.burning.BurningHelper;

import xbh.platform.aidl.XbhAidlApi;

public class BoeVoiceServiceHelper {
    private static final String TAG = "XBH-SDK-" + BurningHelper.class.getSimpleName();

    /**
     * Returns the service's own result, so false can mean either that the service refused the mode
     * or that the remote call threw.
     */
    public boolean setVoiceMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSoundMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int getVoiceMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 marks a failed remote call, but a caller cannot tell it apart from a service that
        // itself reports -1.
        return -1;
    }

    public boolean setVoiceBalance(int balance) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setBalance(balance);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int getVoiceBalance() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * hz selects the band and gain the level for setEQ, and no range check is made here, so
     * out-of-range values are left for the service to accept or reject.
     */
    public boolean setVoiceHz(int hz, int gain) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setEQ(hz, gain);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads back the value the service holds for band hz, or -1 if the call throws.
     */
    public int getVoiceHz(int hz) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getEQ(hz);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public boolean setTouchBeepEnable(boolean enable) {
        try {
            // The touch beep goes through getBoeYiYunInterface rather than the sound interface
            // used by the methods above.
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setTouchBeepEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean getTouchBeepEnable() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getTouchBeepEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A failed call returns false, which looks the same as a beep that is switched off.
        return false;
    }
}
