/*
 * Reads and changes display settings by forwarding to the picture, source-manager, system and
 * device-info sub-interfaces of the XbhAidlApi singleton. The settings are backlight mode and
 * level, picture mode, gamma, eye comfort, no-signal standby time and wake-on-signal. It also
 * registers and removes picture listeners with the picture interface. Several methods reach the
 * same remote value: getAutoLightScreenEnable and getLightScreenEnable both read the backlight
 * mode, and setAutoLightScreenEnable and setLightScreenEnable both write it. No state is held
 * here, and each RemoteException is printed and replaced by a fallback result.
 */
package com.talrarex.sdk4.BoeDisplayService;

import android.os.RemoteException;

import com.talrarex.sdk4.burning.BurningHelper;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IPictureListener;

public class BoeDisplayServiceHelper {
    private static final String TAG = "XBH-SDK-" + BurningHelper.class.getSimpleName();

    public BoeDisplayServiceHelper() {
    }

    /**
     * Registers the listener with the picture interface; keep the same object to pass to
     * unregisterBacklightListener later. False means either the service declined or the call
     * failed.
     */
    public boolean registerBacklightListener(IPictureListener iPictureListener){
        try {
            return XbhAidlApi.getInstance().getPicInterface().registerPictureListener(iPictureListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes a listener added through registerBacklightListener; false after a RemoteException.
     */
    public boolean unregisterBacklightListener(IPictureListener iPictureListener){
        try {
            return XbhAidlApi.getInstance().getPicInterface().unRegisterPictureListener(iPictureListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the raw backlight mode. A failed call yields 0, the same value
     * setAutoLightScreenEnable(false) writes, so a failure reads as disabled.
     */
    public int getAutoLightScreenEnable(){
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklightMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Maps the flag onto the backlight mode: true writes 1 and false writes 0. For any other mode
     * number use setLightScreenEnable, which passes its int through unchanged.
     */
    public boolean setAutoLightScreenEnable(boolean enable) {
        try {
            if (enable) {
                return XbhAidlApi.getInstance().getPicInterface().setBacklightMode(1);
            } else {
                return XbhAidlApi.getInstance().getPicInterface().setBacklightMode(0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the picture mode number as the service reports it; -1 signals a failed call.
     */
    public int getDisplayMode(){
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPictureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The mode number goes to the picture interface unchanged, with no range check here.
     */
    public boolean setDisplayMode(int display_mode){
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPictureMode(display_mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the backlight level from the picture interface; -1 on remote failure.
     */
    public int getEnvironmentLight(){
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean getEyeHelpEnable(){
        try {
            return XbhAidlApi.getInstance().getPicInterface().getEyeComfortEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setEyeHelpEnable(boolean enable){
        try {
            return XbhAidlApi.getInstance().getPicInterface().setEyeComfortEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Gamma is read from the picture interface, with -1 on failure, and setGamma writes the same
     * value back unchanged.
     */
    public int getGamma(){
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGamma();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setGamma(int gamma){
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGamma(gamma);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same remote value as getAutoLightScreenEnable, but a failed call gives -1 instead of 0, so
     * callers can tell a failure from mode 0.
     */
    public int getLightScreenEnable(){
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklightMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setLightScreenEnable(int type){
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklightMode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the no-signal standby setting from the source-manager interface; -1 if the call fails.
     */
    public int getNoSignalStandbyTime(){
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandby();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setNoSignalStandbyTime(int time){
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandby(time);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the wake-on-signal status from the system interface; false covers both a disabled
     * setting and a failed call.
     */
    public boolean getSignalAwakeEnable(){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getWOSStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSignalAwakeEnable(boolean enable){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setWOSStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Passes the type straight to the device-info interface and returns the service's answer when
     * the call succeeds.
     */
    public boolean openAPPTools(int type){
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().openAPPTools(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return true;
        }
    }

}
