/*
 * Carries out system-level control: source channel and signal queries, brightness, volume, screen
 * blanking and offsets, power actions, resets, silent install, sleep and lock times, eye
 * protection and texture settings. Each method fetches the XbhAidlApi singleton, picks one
 * sub-interface and makes one remote call. The sub-interface is the source manager, picture,
 * sound, system, app, OPS or device info. The class holds no state, so its methods can be called
 * in any order. A RemoteException is printed and replaced by a fallback that differs between
 * methods, as noted below.
 */
package com.talrarex.sdk4.BoeSystemService;

import android.os.RemoteException;

import com.talrarex.sdk4.burning.BurningHelper;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISourceManagerListener;

public class BoeSystemServiceHelper {
    private static final String TAG = "XBH-SDK-" + BurningHelper.class.getSimpleName();

    public BoeSystemServiceHelper() {
    }

    /**
     * Reads the current signal status from the source manager; -1 when the call fails.
     */
    public int getSignalChannel() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSignalStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Auto-brightness is kept by the device-info interface rather than the picture interface that
     * getBrightness and setBrightness use.
     */
    public boolean getAutoBrightnessEnable() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getAutoBrightnessEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setAutoBrightnessEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setAutoBrightnessEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Registers the callback with the source manager; pass the same instance to
     * unDeviceChannelSwitchListener to remove it.
     */
    public boolean onDeviceChannelSwitchListener(ISourceManagerListener channelSwitchCallback) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().registerSourceManagerListener(channelSwitchCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean unDeviceChannelSwitchListener(ISourceManagerListener channelSwitchCallback) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().unRegisterSourceManagerListener(channelSwitchCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getBrightness() {
        // Starts at -1 so a failed remote read returns -1 rather than a brightness level; a
        // successful read overwrites it.
        int bright = -1;
        try {
            bright = XbhAidlApi.getInstance().getPicInterface().getBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bright;
    }

    /**
     * Hands the value to the picture interface unchanged, with no range check here; false after a
     * RemoteException.
     */
    public boolean setBrightness(int current) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBrightness(current);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the current source id, a different value from the signal status of getSignalChannel;
     * -1 on failure.
     */
    public int getCurrentChannel() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads which source type is chosen at power-on; setPowerOfChannel writes the same setting.
     */
    public int getPowerOfChannel() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPowerOnChangeSourceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public boolean setPowerOfChannel(int channel) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setPowerOnChangeSourceType(channel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The position comes from the device-info interface with a -1 fallback, while
     * getScreenPositionAndroid falls back to 0.
     */
    public int getScreenPosition() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getScreenPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getVolume() {
        // Same pattern as getBrightness: the -1 survives only if the sound interface call throws.
        int vol = -1;
        try {
            vol = XbhAidlApi.getInstance().getSoundInterface().getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return vol;
    }

    /**
     * Always passes true as the second argument of setVolume, so callers cannot choose it.
     */
    public boolean setVolume(int vol) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setVolume(vol, true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes the flag on together with two fixed false arguments to setScreenBlank.
     */
    public boolean offScreen(boolean off) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(off, false, false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns nothing, so a failed remote call shows only in the printed stack trace.
     */
    public void openFactoryMenu() {
        try {
            XbhAidlApi.getInstance().getBoeYiYunInterface().openFactoryMenu();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as silentInstallApp returns without a RemoteException; the outcome of
     * the install itself is not reported back through this method.
     */
    public boolean silentInstall(String installPath) {
        try {
            XbhAidlApi.getInstance().getAppCommInterface().silentInstallApp(installPath);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * reboot, resetAndroid, resetOPS and shutdown each return the flag the service gives back, or
     * false after a RemoteException.
     */
    public boolean reboot() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean resetAndroid(){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().restoreSystemSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Goes through the OPS process interface, separate from the system-settings restore done by
     * resetAndroid.
     */
    public boolean resetOPS(){
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().restoreOps();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * No result comes back, and a failure is only printed.
     */
    public void screenshot() {
        try {
            XbhAidlApi.getInstance().getSystemInterface().screenShot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean shutdown() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().powerOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes the touch induction setting of the system interface; getWriteEyeComfortEnable reads
     * that same setting back.
     */
    public boolean setWriteEyeComfortEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setTouchInductionEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getWriteEyeComfortEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getTouchInductionEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes the seconds value unchanged to the device-info interface; false if the call fails.
     */
    public boolean setSleepTimeSec(int stst) {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setSleepTimeSec(stst);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the sleep time from the device-info interface; a failed call returns 0.
     */
    public int getSleepTimeSec(int stst) {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getSleepTimeSec();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sends the offset pair (0, 1080) to the source-screen offset of the system interface.
     * dropThirdScreen sends (0, 720) and RestoreScreen sends (0, 0).
     */
    public boolean dropHalfScreen() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSourceScreenOffset(0,1080);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean dropThirdScreen() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSourceScreenOffset(0,720);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean RestoreScreen() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSourceScreenOffset(0,0);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * These three Android-screen variants take no numbers, so the device-info interface chooses
     * the offset itself. getScreenPositionAndroid reads the position back, giving 0 on failure.
     */
    public boolean dropHalfAndroidScreen() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().dropHalfAndroidScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean dropThirdAndroidScreen() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().dropThirdAndroidScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean RestoreAndroidScreen() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().RestoreAndroidScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    public int getScreenPositionAndroid() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getScreenPositionAndroid();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Lock time is read from the device-info interface. A failed call returns 0, which looks the
     * same as a real 0.
     */
    public int getLockTime() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getLockTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean setLockTime(int time) {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setLockTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts eye protection through the device-info interface and returns the service's flag;
     * closeEyeProtect does the reverse.
     */
    public boolean startEyeProtect() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().startEyeProtect();
        } catch (RemoteException e) {
            e.printStackTrace();
            return true;
        }
    }

    public boolean closeEyeProtect() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().closeEyeProtect();
        } catch (RemoteException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Sets the texture alpha through the device-info interface; getTextureAlpha reads it back,
     * with 0 as its fallback.
     */
    public boolean setTextureAlpha(int alpha) {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setTextureAlpha(alpha);
        } catch (RemoteException e) {
            e.printStackTrace();
            return true;
        }
    }

    public int getTextureAlpha() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getTextureAlpha();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Texture type, alpha and path are separate remote settings, each with its own setter and
     * getter here.
     */
    public boolean setTextureType(int type) {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setTextureType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return true;
        }
    }

    public int getTextureType() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getTextureType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean setTexturePath(String Path) {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().setTexturePath(Path);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the stored texture path, or null if the remote call fails.
     */
    public String getTexturePath() {
        try {
            return XbhAidlApi.getInstance().getBoeYiYunInterface().getTexturePath();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }




}
