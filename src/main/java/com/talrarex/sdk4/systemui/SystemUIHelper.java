/*
 * Wraps the platform system UI service reached through
 * XbhAidlApi.getInstance().getSystemUIInterface(). Callers use it to show power and other dialogs,
 * toggle freeze mode and UI panels, read lists as strings, and manage timed boot and shutdown.
 * Most methods make one remote call and turn a RemoteException into a printed stack trace plus a
 * fallback of false, an empty string or null, so a fallback looks the same as a genuine negative
 * reply. The two timing-record methods convert between TimingRecord and a flat string-keyed map,
 * writing and reading the same keys. Apart from its log tag, the class holds no state.
 */
package com.talrarex.sdk4.systemui;

import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import xbh.platform.aidl.XbhAidlApi;

public class SystemUIHelper {

    /**
     * The tag is built from the simple class name, giving "XBH-SDK-SystemUIHelper"; only the
     * timing setter logs with it.
     */
    private static final String TAG = "XBH-SDK-" + SystemUIHelper.class.getSimpleName();

    /**
     * 显示儿童锁弹窗
     */
    public boolean showChildLockDialog() {
        try {
            // Fetches the system UI interface from the singleton on every call and returns the
            // service's boolean reply unchanged; the remote side decides what true means.
            return XbhAidlApi.getInstance().getSystemUIInterface().showChildLockDialog();
        } catch (RemoteException remoteException) {
            // A binder failure is only printed, not rethrown, so the caller never sees the
            // exception.
            remoteException.printStackTrace();
        }
        // Reached only after a RemoteException, so false here looks the same as the service
        // answering false.
        return false;
    }

    /**
     * 显示关机弹窗
     */
    public boolean showShutdownDialog() {
        try {
            // Same pattern: a reply comes straight from the service, and a remote failure falls
            // through to false.
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownDialog();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }


    /**
     * Forwards to the service's showShutdownOpsDialog, with the same false fallback on a remote
     * failure.
     */
    public boolean showShutdownOpsDialog() {

        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownOpsDialog();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * Forwards to showShutdownSdmDialog in the same way; the name is used as the service defines
     * it.
     */
    public boolean showShutdownSdmDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownSdmDialog();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * The result reflects only what the service returns, or false when the call fails.
     */
    public boolean showRebootDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showRebootDialog();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 开启冻结
     */
    public boolean openFreeze() {
        // Opening and exiting freeze are separate remote calls, and nothing here tracks the
        // current state; isFreeze asks the service each time.
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().openFreeze();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 退出冻结
     */
    public boolean exitFreeze() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().exitFreeze();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 是否处于冻结状态
     */
    public boolean isFreeze() {
        try {
            // False can mean either not frozen or that the query failed to reach the service.
            return XbhAidlApi.getInstance().getSystemUIInterface().isFreeze();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 获取应用列表
     *
     * @return String格式
     */
    public String getAppList() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().getAppList();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        // A failed remote call yields an empty string rather than null, so "" may mean a failed
        // call as well as an empty list.
        return "";
    }

    /**
     * 获取快捷工具列表
     *
     * @param hasHome 是否有主页标记App
     * @param isTray  是否有桌面托盘标记App
     * @return String格式
     */
    public String getLnkToolList(boolean hasHome, boolean isTray) {
        try {
            // Both flags are forwarded unchanged; this method does no filtering of its own.
            return XbhAidlApi.getInstance().getSystemUIInterface().getLnkToolList(hasHome, isTray);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return "";
    }

    /**
     * 获取信号源列表
     *
     * @param needHide 已隐藏的信号源是否需要
     * @return String格式
     */
    public String getSourceResList(boolean needHide, boolean usbImg) {
        try {
            // usbImg has no doc entry; like needHide, it is forwarded as is.
            return XbhAidlApi.getInstance().getSystemUIInterface().getSourceResList(needHide, usbImg);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return "";
    }

    /**
     * 获取开关机定时列表
     *
     * @return String格式
     */
    public String getTimerSwitchList() {
        try {
            // Returns the service's own string form of the timer list; a remote failure yields "".
            return XbhAidlApi.getInstance().getSystemUIInterface().getTimerSwitchList();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return "";
    }

    /**
     * 设置开关机定时信息列表
     */
    public String setTimerSwitchList(String strList) {
        try {
            // strList is forwarded without validation, and the reply string is returned as is; a
            // remote failure gives "", not an error status.
            return XbhAidlApi.getInstance().getSystemUIInterface().setTimerSwitchList(strList);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return "";
    }

    /**
     * 设置侧边栏设备_同一设备独占显示
     *
     * @param b true or false
     * @return true 设置成功标记
     */
    public boolean enableAloneListen(boolean b) {
        try {
            // The flag b is forwarded unchanged; false covers both a refusal and a remote failure.
            return XbhAidlApi.getInstance().getSystemUIInterface().enableAloneListen(b);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 开启或关闭信号源选择器
     *
     * @param b true or false
     * @return true 设置成功标记
     */
    public boolean enableSourceList(boolean b) {
        try {
            // Same forward-and-fallback shape as enableAloneListen, with false on a remote
            // failure.
            return XbhAidlApi.getInstance().getSystemUIInterface().enableSourceList(b);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 开启或关闭电源管理
     *
     * @param b true or false
     * @return true 设置成功标记
     */
    public boolean enablePowerManager(boolean b) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().enablePowerManager(b);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 显示截屏
     *
     * @return true 设置成功标记
     */
    public boolean showScreenshot() {
        try {
            // The boolean is whatever the service reports, with false in place of a failed call.
            return XbhAidlApi.getInstance().getSystemUIInterface().showScreenshot();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 查询电源管理是否正在显示
     *
     * @return true or false
     */
    public boolean isPowerManagerShowing() {
        try {
            // Showing-state query: false is returned both when the panel is hidden and when the
            // service could not be reached.
            return XbhAidlApi.getInstance().getSystemUIInterface().isPowerManagerShowing();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 查询信号源选择器是否正在显示
     *
     * @return true or false
     */
    public boolean isSourceListShowing() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().isSourceListShowing();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 展示顶栏
     *
     * @param b 是否允许展示动画
     */
    public boolean showStatusBar(boolean b) {
        try {
            // b, the animation flag, is passed straight through to the service.
            return XbhAidlApi.getInstance().getSystemUIInterface().showStatusBar(b);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }

        return false;
    }

    /**
     * 收起顶栏
     *
     * @param b 是否允许展示动画
     */
    public boolean hideStatusBar(boolean b) {

        try {
            // The counterpart of showStatusBar, with the same animation flag and false fallback.
            return XbhAidlApi.getInstance().getSystemUIInterface().hideStatusBar(b);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }

        return false;
    }

    /**
     * 设置温度监测是否可用
     *
     * @param b 使能
     */
    public boolean setTemperatureCheckEnable(boolean b) {
        try {
            // A separate remote switch from setTemperatureProtection below, which has its own
            // getter.
            return XbhAidlApi.getInstance().getSystemUIInterface().setTemperatureCheckEnable(b);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 获取温度保护状态
     */
    public boolean getTemperatureProtection() {
        try {
            // Reads the protection state remotely each time; this class keeps no cached copy.
            return XbhAidlApi.getInstance().getSystemUIInterface().getTemperatureProtection();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 设置温度保护状态
     *
     * @param b 使能
     */
    public boolean setTemperatureProtection(boolean b) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().setTemperatureProtection(b);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 开启/关闭冻结控制
     *
     * @param b 使能
     */
    public boolean freezeControlEnable(boolean b) {
        try {
            // A separate remote switch from openFreeze and exitFreeze; isFreezeControlEnable reads
            // it back.
            return XbhAidlApi.getInstance().getSystemUIInterface().freezeControlEnable(b);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 是否已开启冻结控制
     */
    public boolean isFreezeControlEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().isFreezeControlEnable();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 展示hdmi input 版本弹窗
     */
    public boolean showHdmiInputVersionDialog() {
        try {
            // Same boolean forward with a false fallback as the other dialog calls.
            return XbhAidlApi.getInstance().getSystemUIInterface().showHdmiInputVersionDialog();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    /**
     * 根据id获取开关机定时记录
     */
    public TimingRecord getTimingRecordById(int id) {
        Map<String, String> mapResult = null;
        try {
            // The service returns the record as a flat string map with the keys id, bootEnabled,
            // shutdownEnabled, boot.hour/minute/second, shutdown.hour/minute/second and weekly,
            // the same keys setBootTimeAndShutdownTime writes.
            mapResult = XbhAidlApi.getInstance().getSystemUIInterface().getTimingRecordById(id);
            // A null map is returned as null, the same value used for a remote failure.
            if (mapResult == null) {
                return null;
            }
            TimingRecord timingRecord = new TimingRecord();
            // Integer.parseInt on a missing key or non-numeric text throws NumberFormatException;
            // only RemoteException is caught, so that exception reaches the caller.
            timingRecord.setId(Integer.parseInt(mapResult.get("id")));
            // Boolean.parseBoolean gives true only for "true", ignoring case; a missing key or any
            // other text gives false.
            timingRecord.setBootEnabled(Boolean.parseBoolean(mapResult.get("bootEnabled")));
            timingRecord.setShutdownEnabled(Boolean.parseBoolean(mapResult.get("shutdownEnabled")));
            // Both time parts are always built, so a returned record never has null boot or
            // shutdown sub-records.
            TimingRecord.BootTimingRecord bootRecord = new TimingRecord.BootTimingRecord();
            bootRecord.setHour(Integer.parseInt(mapResult.get("boot.hour")));
            bootRecord.setMinute(Integer.parseInt(mapResult.get("boot.minute")));
            bootRecord.setSecond(Integer.parseInt(mapResult.get("boot.second")));
            TimingRecord.ShutdownTimingRecord shutdownRecord = new TimingRecord.ShutdownTimingRecord();
            shutdownRecord.setHour(Integer.parseInt(mapResult.get("shutdown.hour")));
            shutdownRecord.setMinute(Integer.parseInt(mapResult.get("shutdown.minute")));
            shutdownRecord.setSecond(Integer.parseInt(mapResult.get("shutdown.second")));
            TimingRecord.WeeklyRecord weeklyRecord = new TimingRecord.WeeklyRecord();
            // The weekly value must be present; it is parsed in the bracketed, comma-separated
            // form that Set.toString produces in the setter.
            String weekly = mapResult.get("weekly");
            // strip the surrounding brackets before splitting
            String substring = weekly.substring(1, weekly.length() - 1);
            // Example: "[1, 3, 5]" becomes "1, 3, 5", splits into "1", " 3" and " 5", and after
            // trimming yields the set {1, 3, 5}.
            String[] split = substring.split(",");
            Set<Integer> set = new HashSet<>();
            for (String s : split) {
                // An empty list "[]" leaves "", which splits into one empty piece; skipping blanks
                // turns it into an empty set instead of a parse error.
                if (s.trim().isEmpty()) {
                    continue;
                }
                // Duplicates collapse in the HashSet, so "[2, 2]" gives {2}.
                set.add(Integer.parseInt(s.trim()));
            }
            weeklyRecord.setWeekly(set);
            timingRecord.setBootTimingRecord(bootRecord);
            timingRecord.setShutdownTimingRecord(shutdownRecord);
            timingRecord.setWeeklyRecord(weeklyRecord);
            return timingRecord;
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        // Only a RemoteException lands here, and the caller gets null, just as for a null map.
        return null;
    }

    /**
     * 设置开关机定时模式
     */
    public ResultStatusEnum setBootTimeAndShutdownTime(TimingRecord timingRecord) {
        // Stays null if the remote call fails, and the check below maps that to FAIL.
        String result = null;
        try {
            // Flattens the record into the string map that getTimingRecordById parses back;
            // timingRecord must be non-null.
            Map<String, String> values = new HashMap<>();

            values.put("id", timingRecord.getId() + "");

            TimingRecord.BootTimingRecord bootTimingRecord = timingRecord.getBootTimingRecord();
            // A null boot sub-record leaves out all three boot.* keys rather than sending zeros.
            if (bootTimingRecord != null) {
                int h = bootTimingRecord.getHour();
                int m = bootTimingRecord.getMinute();
                int s = bootTimingRecord.getSecond();
                Log.i(TAG, "getAllTiming: bootTimingRecord h: " + h + "  m: " + m + "  s: " + s);
                values.put("boot.hour", h + "");
                values.put("boot.minute", m + "");
                values.put("boot.second", s + "");
            }
            TimingRecord.ShutdownTimingRecord shutdownTimingRecord = timingRecord.getShutdownTimingRecord();
            // Same rule for the shutdown part: with no sub-record, no shutdown.* keys are sent.
            if (shutdownTimingRecord != null) {
                int h = shutdownTimingRecord.getHour();
                int m = shutdownTimingRecord.getMinute();
                int s = shutdownTimingRecord.getSecond();
                Log.i(TAG, "getAllTiming: shutdownTimingRecord" +
                        " h: " + h + "  m: " + m + "  s: " + s);
                values.put("shutdown.hour", h + "");
                values.put("shutdown.minute", m + "");
                values.put("shutdown.second", s + "");
            }
            boolean bootEnabled = timingRecord.isBootEnabled();
            boolean shutdownEnabled = timingRecord.isShutdownEnabled();
            // Booleans become "true" or "false", which Boolean.parseBoolean reads back.
            values.put("bootEnabled", bootEnabled + "");
            values.put("shutdownEnabled", shutdownEnabled + "");
            // Needs a non-null weekly record and set. Set.toString writes brackets with
            // comma-space separators, e.g. "[1, 5]", and the set decides the element order.
            values.put("weekly", timingRecord.getWeeklyRecord().getWeekly().toString());
            result = XbhAidlApi.getInstance().getSystemUIInterface().setBootTimeAndShutdownTime(values);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        // Only the exact reply "success" counts. Null from a failed call, or any other text,
        // becomes FAIL, so UNSUPPORTED never comes from here.
        if ("success".equals(result)) {
            return ResultStatusEnum.SUCCESS;
        } else {
            return ResultStatusEnum.FAIL;
        }
    }

    public ResultStatusEnum clearBootTimeAndShutdownTimeById(int id) {
        String result = null;
        try {

            // Asks the service to remove the entry with this id; nothing here checks that the id
            // exists.
            result = XbhAidlApi.getInstance().getSystemUIInterface().clearBootTimeAndShutdownTimeById(id);

        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        // Same mapping: exact "success" gives SUCCESS, and anything else, including a failed call,
        // gives FAIL.
        if ("success".equals(result)) {
            return ResultStatusEnum.SUCCESS;
        } else {
            return ResultStatusEnum.FAIL;
        }
    }

    /**
     * 设置定时关机
     *
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     */
    public void setTimerPowerOff(int hour, int minute, int second) throws RemoteException {
        // Unlike most methods here, this does not catch RemoteException, so it reaches the caller;
        // the time values are sent unvalidated.
        XbhAidlApi.getInstance().getSystemUIInterface().setTimerPowerOff(hour, minute, second);
    }

    /**
     * 设置定时开机
     *
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     */
    public void setTimerPowerOn(int hour, int minute, int second) throws RemoteException {
        // Works like setTimerPowerOff but for power-on, and the exception likewise reaches the
        // caller.
        XbhAidlApi.getInstance().getSystemUIInterface().setTimerPowerOn(hour, minute, second);
    }

    /**
     * 启动WXPowerDialog
     *
     * @throws RemoteException 异常
     */
    public boolean showWXPowerDialog() throws RemoteException {
        try {
            // The remote call sits inside the try, so a RemoteException from it becomes false and
            // is not rethrown, despite the throws clause.
            return XbhAidlApi.getInstance().getSystemUIInterface().showWXPowerDialog();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }
}
