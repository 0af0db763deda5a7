package com.talrarex.sdk4.rtctimer;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Wrapper over the platform RTC timer interface; the void methods swallow RemoteException, so a
 * caller never learns whether they took effect.
 */
public class RtcTimerHelper {
    private static final String TAG = "XBH-SDK-" + RtcTimerHelper.class.getSimpleName();

    /**
     * 初始化
     */
    public void initSystemTime() {
        try {
            XbhAidlApi.getInstance().getRtcTimerInterface().initSystemTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * RTC系统时间更新
     */
    public void setSystemTimeByRtcTime() {
        try {
            // Copies the RTC clock into the system time; setRTCTimeBySystemTime goes the other
            // way, so pick the call by which clock is the source.
            XbhAidlApi.getInstance().getRtcTimerInterface().setSystemTimeByRtcTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setRTCTimeBySystemTime() {
        try {
            XbhAidlApi.getInstance().getRtcTimerInterface().setRTCTimeBySystemTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置RTC时间
     *
     * @param year      范围从1970~2099
     * @param month     范围从1~12月
     * @param day       范围从1~31日
     * @param hour      范围从0~23时
     * @param minute    范围从0~59分
     * @param second    范围从0~59秒
     * @param dayOfWeek 范围从1~7星期
     * @return true 设置成功； false 失败
     */
    public boolean setRTCTime(int year, int month, int day, int hour, int minute, int second, int dayOfWeek) {
        try {
            // Values are passed through unchecked; ranges listed above are not enforced here, and
            // false covers both rejection and remote failure.
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRTCTime(
                    year, month, day, hour, minute, second, dayOfWeek);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置开关机时间
     *
     * @param year      范围从1970~2099
     * @param month     范围从1~12月
     * @param day       范围从1~31日
     * @param hour      范围从0~23时
     * @param minute    范围从0~59分
     * @param second    范围从0~59秒
     * @param isPowerOn true-开机；false-关机
     */
    public boolean setRtcAlarmTime(int year, int month, int day, int hour, int minute, int second, boolean isPowerOn) {
        try {
            // isPowerOn selects whether the alarm schedules a power-on or a power-off.
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTime(year, month, day, hour, minute, second, isPowerOn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    //延时多少秒开关机，如延时10秒，则DelayTime=10
    public boolean setRtcAlarmTimeBydelay(int DelayTime) {
        try {
            // DelayTime is in seconds from now, e.g. 10 fires the power event ten seconds later;
            // it is not range checked here.
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTimeBydelay(DelayTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
