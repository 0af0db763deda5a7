/*
 * Gives the app one static entry point for device control: the power dialog, reboot, volume, USB,
 * screen blanking, timed power on and off, silent install, screen lock and the Wi-Fi hotspot. Most
 * methods hand the work to SDK helper classes. The hotspot methods call WifiManager methods by
 * reflection, using setWifiApConfiguration plus startSoftAp from Android O on and setWifiApEnabled
 * before it. init must run before any method that uses systemHelper, and initWifiManager before
 * any hotspot method, because those fields are assigned only there.
 */
package com.edu.wx.centralcontrol.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.edu.centralcontrol.library.view.FloatView;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.talrarex.sdk4.appcomm.AppCommHelper;
import com.talrarex.sdk4.client.UserAPI;
import com.talrarex.sdk4.system.SystemHelper;
import com.talrarex.sdk4.systemui.SystemUIHelper;
import com.talrarex.sdk4.systemui.TimingRecord;
import com.talrarex.sdk4.wifi.WifiHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class ControlUtils {
    /**
     * IS_REMOTE is a compile-time false, so every block guarded by !IS_REMOTE runs, and the string
     * getters return the helper's value rather than the empty default.
     */
    public static final boolean IS_REMOTE = false;
    /**
     * Set only by init; reboot, the USB switches, screen blanking and getSoftWareVersion call it
     * directly.
     */
    private static SystemHelper systemHelper;
    /**
     * Password-type codes for the type argument of startWifiAp.
     */
    private static final int WIFI_NONE_TYPE = 0;
    private static final int WIFI_WEP_TYPE = 1;
    private static final int WIFI_WPA_TYPE = 2;
    private static final int WIFI_PSK_TYPE = 3;
    /**
     * Last hotspot configuration read by getWifiApInfo, which openWifiAp then modifies in place.
     */
    private static WifiConfiguration mWifiConfiguration;
    private static WifiManager mWifiManager;

    public static void initWifiManager(Context context) {
        // Created only once, so later calls keep the first instance whatever context they pass;
        // the application context is used rather than the caller's.
        if (null == mWifiManager) {
            mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
    }

    public static void init(Context context) {
        if (!IS_REMOTE) {
            //apc内使用时，初始化
            UserAPI.getInstance().init(context);
            systemHelper = new SystemHelper();
            String buildTime = systemHelper.getCurrentBuildTime();
        }
    }

    public static void powerOff() {
        if (!IS_REMOTE) {
            // 通过系统UI弹出关机对话框
            SystemUIHelper sysuihelper = new SystemUIHelper();
            try {
                // A RemoteException from the system UI is rethrown unchecked, so it reaches the
                // caller instead of being printed.
                sysuihelper.showWXPowerDialog();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void reboot(Context context) {
        if (!IS_REMOTE) {
            systemHelper.reboot();
        }
    }

    public static void setStreamVolume(Context context, int vol) {
        if (!IS_REMOTE) {
            Utils.setStreamVolume(context, vol);
        }
    }

    public static void disEnableUsb() {
        if (!IS_REMOTE) {
            systemHelper.setUsbEnable(false);
        }
    }

    public static void enableUsb() {
        if (!IS_REMOTE) {
            systemHelper.setUsbEnable(true);
        }
    }

    public static final int supportPowerOn = 1;

    /**
     * Always reports false; restore below has an empty body.
     */
    public static boolean getIsRestore() {
        return false;
    }

    public static void disEnableHotspot() {
        if (!IS_REMOTE) {
            WifiHelper wifiHelper = new WifiHelper();
            wifiHelper.disEnableHotspot();
        }
    }

    public static void enableHotspot(String ssid) {
        if (!IS_REMOTE) {
            WifiHelper wifiHelper = new WifiHelper();
            wifiHelper.enableHotspot(ssid);
        }
    }

    public static void restore(Context context) {
    }

    public static void setProperty(String type, String vol) {
        if (!IS_REMOTE) {
            try {
                // android.os.SystemProperties is not public SDK, so its static set(String, String)
                // is looked up by reflection, and invoke ignores its first argument for a static
                // method. Any failure, such as a refused write, is only printed.
                Class<?> sc = Class.forName("android.os.SystemProperties");
                Method m = sc.getMethod("set", String.class, String.class);
                m.invoke(sc, type, vol);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wi-Fi热点切换方式使用：
     * 先关闭Wi-Fi，然后打开Wi-Fi热点:
     * mWifiManager.setWifiEnabled(false);
     * mWifiManager.startSoftAp(mWifiConfiguration);
     *
     * @param strPassword 手机热点的密码
     */
    public static void openWifiAp(String strPassword) {
        Log.e("openWifiAp", "openWifiAp");
        // Wi-Fi is disabled first, as the Javadoc above describes; this happens even when the
        // hotspot turns out to be already on.
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
        // Nothing more happens when the hotspot is already on, so a new password is not applied to
        // a running hotspot.
        if (!isWifiApEnabled()) {
            try {
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // getWifiApInfo stores the current configuration in mWifiConfiguration and
                    // returns it; the password is set on that same object, so the SSID and other
                    // settings are kept.
                    mWifiConfiguration = getWifiApInfo();
                    // An empty or null password leaves the stored key unchanged.
                    if(!TextUtils.isEmpty(strPassword) && !"".equals(strPassword)) {
                        mWifiConfiguration.preSharedKey = strPassword;
                    }
                    Method setWifiApConfigurationMethod = mWifiManager.getClass()
                            .getMethod("setWifiApConfiguration", WifiConfiguration.class);
                    setWifiApConfigurationMethod.invoke(mWifiManager, mWifiConfiguration);
                    Method startSoftApMethod = mWifiManager.getClass()
                            .getMethod("startSoftAp", WifiConfiguration.class);
                    startSoftApMethod.invoke(mWifiManager, mWifiConfiguration);
                }else{
                    //第一步：获取wifi热点相关信息
                    Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");
                    method.setAccessible(true);//允许改变private属性
                    WifiConfiguration config = (WifiConfiguration) method.invoke(mWifiManager);

                    Method methodWiFiAP = mWifiManager.getClass().getMethod(
                            "setWifiApEnabled", WifiConfiguration.class, boolean.class);
                    methodWiFiAP.invoke(mWifiManager, config, true);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回Wi-Fi热点是否已打开
     */
    private static boolean isWifiApEnabled() {
        // Defaults to false, so any reflection failure reads as hotspot off.
        boolean result = false;
        try {
            Method method = mWifiManager.getClass().getMethod("isWifiApEnabled");
            method.setAccessible(true);//允许改变private属性
            result = (Boolean) method.invoke(mWifiManager);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 关闭Wi-Fi热点
     */
    public static void closeWifiAp() {
        // Does nothing when the hotspot is off or its state cannot be read.
        if (isWifiApEnabled()) {
            try {
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // From O on, stopSoftAp is looked up with getDeclaredMethod, which finds it
                    // only if WifiManager itself declares it.
                    Method stopSoftApMethod = mWifiManager.getClass().getDeclaredMethod("stopSoftAp");
                    stopSoftApMethod.invoke(mWifiManager);
                } else {
                    //第一步：获取wifi热点相关信息
                    Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");
                    method.setAccessible(true);//允许改变private属性
                    // Before O the current configuration is read back and passed with false, so
                    // the hotspot is switched off without changing its settings.
                    WifiConfiguration config = (WifiConfiguration) method.invoke(mWifiManager);
                    Method methodWiFiAP = mWifiManager.getClass().getMethod(
                            "setWifiApEnabled", WifiConfiguration.class, boolean.class);
                    methodWiFiAP.invoke(mWifiManager, config, false);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both branches read getWifiApConfiguration the same way, and from O on the SSID is also
     * logged. If a listed reflection exception is thrown, the previous mWifiConfiguration,
     * possibly null, is returned.
     */
    private static WifiConfiguration getWifiApInfo() {
        try {
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");
                method.setAccessible(true);//允许改变private属性
                mWifiConfiguration = (WifiConfiguration) method.invoke(mWifiManager);
                Log.e("llx", "enter ssid : "+mWifiConfiguration.SSID);
            } else {
                //第一步：获取wifi热点相关信息
                Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");
                method.setAccessible(true);//允许改变private属性
                mWifiConfiguration = (WifiConfiguration) method.invoke(mWifiManager);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return mWifiConfiguration;
    }

    /**
     * @param SSID     Wi-Fi热点的名称
     * @param password 密码
     * @param type     密码类型：无密码、WPA、WEP等
     */
    public static void startWifiAp(String SSID, String password, int type) {
        // Unlike openWifiAp, this builds a fresh configuration and starts it even when a hotspot
        // is already running.
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
        try {
            //自定义一个wifi热点信息
            WifiConfiguration netConfig = new WifiConfiguration();
            if(SSID != null) {
                netConfig.SSID = SSID;
            } else {
                // A null SSID falls back to the fixed name wxhotspot; an empty SSID is kept as
                // given.
                netConfig.SSID = "wxhotspot";
            }
            // The password is set before the switch, so only type 0 can clear it.
            netConfig.preSharedKey = password;
            netConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            // Type 0 gives an open network with no key. Types 1, 2 and 3 all get the same PSK key
            // management with the given password. Any other type sets no key management and leaves
            // the password in place.
            switch (type) {
                case WIFI_NONE_TYPE:
                    netConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    netConfig.preSharedKey = null;
                    break;
                case WIFI_WEP_TYPE:
                case WIFI_WPA_TYPE:
                case WIFI_PSK_TYPE:
                    // 4 = KeyMgmt.WPA2_PSK (hidden in the public SDK)
                    netConfig.allowedKeyManagement.set(4);
                    break;
                default:
                    break;
            }

            // Same version split as openWifiAp: from O on, the configuration is stored and then
            // started; before it, setWifiApEnabled takes it directly.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Method setWifiApConfigurationMethod = mWifiManager.getClass()
                        .getMethod("setWifiApConfiguration", WifiConfiguration.class);
                setWifiApConfigurationMethod.invoke(mWifiManager, netConfig);
                Method startSoftApMethod = mWifiManager.getClass()
                        .getMethod("startSoftAp", WifiConfiguration.class);
                startSoftApMethod.invoke(mWifiManager, netConfig);
            } else {
                Method method = mWifiManager.getClass().getMethod(
                        "setWifiApEnabled", WifiConfiguration.class, boolean.class);
                method.invoke(mWifiManager, netConfig, true);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static int getVolumeGrandTotal() {
        // A fixed maximum of 100, not read from the audio system.
        int iVolumeMax = 100;
        return iVolumeMax;
    }

    public static void restScreen(Context context) {
        if (!IS_REMOTE) {
            // restScreen and lightScreen differ only in the first setScreenBlank flag: false here,
            // true in lightScreen.
            systemHelper.setScreenBlank(false, false, false);
        }
    }

    public static void lightScreen(Context context) {
        if (!IS_REMOTE) {
            systemHelper.setScreenBlank(true, false, false);
        }
    }

    public static void setTimerPowerOff(int mode, int hour, int minute) {
        if (!IS_REMOTE) {
            // Mode 7 is passed on as 0, and any other mode is passed unchanged; for example,
            // setTimerPowerOff(7, 22, 30) sends (0, 22, 30).
            if (mode == 7) {
                mode = 0;
            }
            SystemUIHelper sysuihelper = new SystemUIHelper();
            try {
                sysuihelper.setTimerPowerOff(mode, hour, minute);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void setTimerPowerOn(int weekdays, int hour, int minute) {
        if (!IS_REMOTE) {
            TimingRecord.BootTimingRecord bootTime = new TimingRecord.BootTimingRecord(hour, minute, 0);
            // The shutdown part is all zeros; only the boot time comes from the arguments.
            TimingRecord.ShutdownTimingRecord shutdownTime =
                    new TimingRecord.ShutdownTimingRecord(0, 0, 0);
            // The code expects Utils.getWeekday to return comma-separated integers, each parsed
            // into the set: "1,3" gives {1, 3}, and a non-numeric piece throws
            // NumberFormatException.
            String strWeekday = Utils.getWeekday(weekdays);
            String[] strLabels = strWeekday.split(",");
            Set<Integer> days = new HashSet<Integer>();
            for (String s : strLabels) {
                days.add(Integer.parseInt(s));
            }
            TimingRecord.WeeklyRecord weekly = new TimingRecord.WeeklyRecord(days);
            TimingRecord alarm =
                    new TimingRecord(6, bootTime, shutdownTime, true, true, weekly);
            SystemUIHelper sysuiHelper = new SystemUIHelper();
            // Id 6 is used both to clear and to set, so the old record under that id is removed
            // before the new one is stored.
            sysuiHelper.clearBootTimeAndShutdownTimeById(6);
            sysuiHelper.setBootTimeAndShutdownTime(alarm);
        }
    }

    public static String getSoftWareVersion() {
        // The empty default is returned only when IS_REMOTE is true.
        String softVersion = "";
        if (!IS_REMOTE) {
            softVersion = systemHelper.getCurrentBuildVersion();
        }
        return softVersion;
    }

    public static String getMask() {
        String mask = "";
        if (!IS_REMOTE) {
            mask = Utils.getWlan0Mask();
        }
        return mask;
    }

    /**
     * 获取本地mac地址
     */
    public static String getMacAddress() {
        String macSerial = "";
        if (!IS_REMOTE) {
            macSerial = PublicUtils.getMacAddress();
        }
        return macSerial;
    }

    /**
     * 安装应用
     *
     * @param context
     * @param pkgName
     */
    public static void installApk(Context context, String pkgName) {
        if (!IS_REMOTE) {
            AppCommHelper helper = new AppCommHelper();
            // pkgName is handed to silentInstallApp as it is; context is not used.
            helper.silentInstallApp(pkgName);
        }
    }

    /**
     * 卸载应用
     *
     * @param context
     * @param pkgName
     */
    public static void unInstallApk(Context context, String pkgName) {
        if (!IS_REMOTE) {
            AppCommHelper helper = new AppCommHelper();
            helper.silentUninstallApp(pkgName);
        }
    }

    public static void lockScreen(Context context) {
        if (!IS_REMOTE) {
            // A FloatView is created at the screen size from Utils and then locked; unlock calls
            // closeLock on what FloatView.getInstance returns.
            FloatView.getInstance(context).createFloatView(context, Utils.getScWidth(), Utils.getScHeight()).lock();
        }
    }

    public static void unlock(Context context) {
        if (!IS_REMOTE) {
            FloatView.getInstance(context).closeLock();
        }
    }
}
