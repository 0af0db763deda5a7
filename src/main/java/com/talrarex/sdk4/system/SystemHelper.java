package com.talrarex.sdk4.system;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ICommonCallback;
import xbh.platform.aidl.listener.IKeyWhiteBoardListener;
import xbh.platform.aidl.listener.ISystemListener;
import xbh.platform.aidl.listener.IUpdateCallback;

/**
 * Thin wrapper over the system service reached through XbhAidlApi. Every method fetches the
 * singleton and its interface again on each call, so nothing is cached here. Only RemoteException
 * is caught. It is printed and replaced by a fixed fallback: false, -1, null or an empty string,
 * depending on the method. Any other exception thrown by the call reaches the caller unchanged.
 */
public class SystemHelper {
    private static final String TAG = "XBH-SDK-" + SystemHelper.class.getSimpleName();

    /**
     * Register system listener.
     * <p>
     * 添加系统监听器
     * <p>
     * Note: This is a blocking method, and listener registration will not be implemented until the method returns.
     * 注意：此为阻塞方法，需注册成功方法返回后才实际执行方法内的监听逻辑
     */
    public boolean registerSystemListener(ISystemListener listener) {
        try {
            // False covers both a refusal by the service and a binder failure. In either case the
            // listener is not registered.
            return XbhAidlApi.getInstance().getSystemInterface().registerSystemListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Unregister system listener.
     * <p>
     * 取消系统监听器
     * <p>
     * Note: This is a blocking method, and listener registration will not be implemented until the method returns.
     * 注意：此为阻塞方法，需注册成功方法返回后才实际执行方法内的监听逻辑
     */
    public boolean unRegisterSystemListener(ISystemListener listener) {
        try {
            // False also results from a binder failure. The listener may then still be registered
            // on the service side.
            return XbhAidlApi.getInstance().getSystemInterface().unRegisterSystemListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Executes a system level command.
     * <p>
     * 执行系统级命令
     *
     * @param command ADB command(need root permission)
     *                ADB命令（须root权限）
     */
    public String executeCommand(String command) {
        try {
            // Null means the binder call failed. Any output text comes from the service.
            return XbhAidlApi.getInstance().getSystemInterface().executeCommand(command);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Executes a java level command.
     * <p>
     * 执行java级命令
     *
     * @param command ADB command(need root permission)
     *                ADB命令（须root权限）
     */
    public String executeCommandWithoutSystem(String command) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().executeCommandWithoutSystem(command);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Get warranty status
     * <p>
     * 获取保修状态
     */
    public boolean getBurnInModeState() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getBurnInModeState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set warranty status
     * <p>
     * 设置保修状态
     *
     * @param isShow true：Warranty is in effect; false： Warranty is invalid
     *               true：保修生效；false：保修失效
     */
    public boolean setBurnInModeState(boolean isShow) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setBurnInModeState(isShow);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Updates the system via external storage images
     * <p>
     * 通过外部存储镜像升级系统
     *
     * @param path    Path of the external storage image
     *                外部存储镜像地址
     * @param isClean Whether the cleaning is performed(true: cleaned; false: not cleaned)
     *                是否清理（true：清理；false：不清理）
     * @param force   Allow low battery upgrade
     *                允许电量不足时强制升级
     */
    public boolean updateSystem(String path, boolean isClean, boolean force) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().updateSystem(path, isClean, force);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set OTA server address
     * <p>
     * 设置OTA服务器地址
     *
     * @param customOTAServerAddress OTA server address
     *                               OTA服务器地址
     */
    public boolean setCustomOTAServerAddress(String customOTAServerAddress) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCustomOTAServerAddress(customOTAServerAddress);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Power off immediately
     * <p>
     * 立即关机
     */
    public boolean powerOff() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().powerOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Shutdown will be initiated after the specified number of seconds
     * <p>
     * 指定秒数后将发起关机
     *
     * @param second Seconds after shutdown
     *               关机秒数
     */
    public boolean powerOffByDelay(int second) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().powerOffByDelay(second);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set the screen blank
     * <p>
     * 设置息屏
     *
     * @param isBlack  Whether to display a black screen
     *                 是否显示黑屏
     * @param isTconON Send AALight on the Tcon
     *                 发送AALight on的Tcon
     * @param isPanelOn Send AALight on the Panel
     *                 发送AALight on的Panel
     */
    public boolean setScreenBlank(boolean isBlack, boolean isTconON, boolean isPanelOn) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(isBlack, isTconON, isPanelOn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Restart immediately
     * <p>
     * 立即重启
     */
    public boolean reboot() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Restart will be initiated after the specified number of seconds
     * <p>
     * 指定秒数后将发起重启
     *
     * @param second Seconds after restart
     *               重启秒数
     */
    public boolean rebootByDelay(int second) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().rebootByDelay(second);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Gets the boot startup mode
     * <p>
     * 获取开机启动模式
     *
     * @return 0：normal mode 正常模式
     * 1：last status 上次模式
     * 2：force boot 通电开机
     */
    public int getPowerOnMode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPowerOnMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 lies outside the documented modes 0 to 2, so it cannot be mistaken for a real mode.
        return -1;
    }

    /**
     * Set boot power-on mode
     * <p>
     * 设置开机启动模式
     *
     * @param mode 0：normal mode 正常模式
     *             1：last status 上次模式
     *             2：force boot 通电开机
     */
    public boolean setPowerOnMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setPowerOnMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Gets the standby mode
     * <p>
     * 获取待机模式
     *
     * @return 0：normal mode 正常模式
     * 1：standby mode 待机模式
     */
    public int getStandbyMode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getStandbyMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 lies outside the documented modes 0 and 1.
        return -1;
    }

    /**
     * Set the standby mode
     * <p>
     * 设置待机模式
     *
     * @param standbyMode 0：normal mode 正常模式
     *                    1：standby mode 待机模式
     */
    public boolean setStandbyMode(int standbyMode) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setStandbyMode(standbyMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * To get the boot status
     * <p>
     * 获取开机状态
     *
     * @return 0:off(ordinary mode standby 0:关机（普通模式待机）
     * 1:on 1:开机
     * 2:sleep(standby mode standby 2:休眠（待机模式待机）
     */
    public int getPowerStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPowerStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 lies outside the documented states 0 to 2.
        return -1;
    }

    /**
     * SET BOOT LOGO
     * <p>
     * 设置开机Logo
     *
     * @param filePath Local absolute paths to pictures
     *                 图片本地绝对路径
     */
    public boolean setBootLogo(String filePath) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setBootLogo(filePath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * SET BOOT AMINATION
     * <p>
     * 设置开机动画
     *
     * @param filePath Local absolute paths to video
     *                 视频本地绝对路径
     */
    public boolean setBootAnimation(String filePath) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setBootAnimation(filePath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set NTP server switch
     * <p>
     * 设置 NTP 服务开关
     *
     * @param enable true:open false:close
     *               true:打开 false:关闭
     */
    public boolean setSntpServerEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSntpServerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Gets the NTP server status
     * <p>
     * 获取NTP服务状态
     *
     * @return true:open false:close
     * true:打开 false:关闭
     */
    public boolean getSntpServerEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSntpServerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Gets the MIC status
     * <p>
     * 获取 MIC 状态
     *
     * @return true:open false:close
     * true:打开 false:关闭
     */
    public boolean getMICEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getMICEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set the MIC status
     * <p>
     * 设置 MIC 状态
     *
     * @param enable true:open false:close
     *               true:打开 false:关闭
     * @return true: setting succeeded false: setting failed
     * true: 设置成功 false: 设置失败
     */
    public boolean setMICEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setMICEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get the panel resolution
     * <p>
     * 获取面板分辨率
     *
     * @return Panel resolution, for example: "resolution:1920*1080"
     * 面板分辨率，例：“resolution:1920*1080”
     */
    public String getPanelResolution() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPanelResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Save the screenshot
     * <p>
     * 保存截屏
     *
     * @param filePath Save the absolute path
     *                 保存绝对路径
     */
    public String screenShotWithDirectory(String filePath) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().screenShotWithDirectory(filePath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * SCREEN CAPTURE
     * <p>
     * 截屏
     *
     * @return Screenshot bitmap, return to nullif unsuccessful
     * 截屏bitmap，失败则返回null
     */
    public Bitmap screenShot() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().screenShot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Gets the WOL status
     * <p>
     * 获取 WOL 状态
     *
     * @return true: enable false:disable
     * true：开启 false：关闭
     */
    public boolean getWOLStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getWOLStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set the WOL status
     * <p>
     * 设置 WOL 状态
     *
     * @param enabled true: enable false:disable
     *                true：开启 false：关闭
     */
    public boolean setWOLStatus(boolean enabled) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setWOLStatus(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get debug mode status
     * <p>
     * 获取调试模式状态
     *
     * @return true: enable false:disable
     * true：开启 false：关闭
     */
    public boolean getDebugEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDebugEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set debug mode status
     * <p>
     * 设置调试模式状态
     *
     * @param enable true: enable false:disable
     *               true：开启 false：关闭
     */
    public boolean setDebugEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setDebugEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set the method of forbidden installation status
     * <p>
     * 设置 禁止安装应用的 方式状态
     *
     * @param enable true: enable false:disable
     *               true：开启 false：关闭
     */
    public boolean setForbidInstallAppsStatus(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setForbidInstallAppsStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Obtain the method of forbidden installation of application status
     * <p>
     * 获取 禁止安装应用的 方式状态
     */
    public boolean getForbidInstallAppsStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getForbidInstallAppsStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get cpu usage
     * <p>
     * 获取CPU占用率
     *
     * @return Return -1 is an abnormal situation
     * 返回-1为异常情况
     */
    public float getCPUUsage() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCPUUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1f matches the documented "abnormal" value. A binder failure and a failed read from the
        // service are reported alike.
        return -1f;
    }

    /**
     * Get memory usage
     * <p>
     * 获取内存占用率
     *
     * @return Return -1 is an abnormal situation
     * 返回-1为异常情况，
     */
    public float getMemoryUsage() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getMemoryUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1f;
    }

    /**
     * Get free storage capacity
     * <p>
     * 获取剩余存储容量
     *
     * @return Return -1 is an abnormal situation
     * 返回-1为异常情况，
     */
    public float getFreeStorageCapacity() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getFreeStorageCapacity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1f;
    }

    /**
     * Get emmc size(GB)
     * <p>
     * 获取emmc Size(GB)
     *
     * @return Return -1 is an abnormal situation
     * 返回-1为异常情况，
     */
    public float getEmmcSize() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEmmcSize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1f;
    }

    /**
     * Set ADB
     * <p>
     * 设置ADB
     *
     * @param enable true: enable, false: disable
     *               true: 启用, false: 停用
     */
    public boolean setAdbEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAdbEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get ADB status
     * <p>
     * 获取ADB状态
     *
     * @return true: running, false: normal shutdown
     * true: 运行中, false: 正常关闭
     */
    public boolean getAdbEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAdbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set Remote Start
     * <p>
     * 设置远程开机
     *
     * @param enable true: enable, false: disable
     *               true: 启用, false: 停用
     */
    public boolean setWakeOnProximity(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setWakeOnProximity(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get Remote Start
     * <p>
     * 获取远程开机状态
     *
     * @return true: running, false: normal shutdown
     * true: 运行中, false: 正常关闭
     */
    public boolean getWakeOnProximity() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getWakeOnProximity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get Device Temperature
     * <p>
     * 获取机器温度值
     *
     * @return If the temperature is -1, it is an abnormal situation
     * 返回-1表示获取温度异常
     */
    public int getDeviceTemperature() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDeviceTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 doubles as the documented failure value of the service itself. A RemoteException and
        // a failed read look the same.
        return -1;
    }

    /**
     * Set Environment Temperature
     * <p>
     * 设置环境温度值
     *
     * @param value Unit：°。(Default 50°)
     *              The value is used to trigger the temperature warning, which is calculated by the customer by giving the current ambient temperature.
     *              单位：°。（默认50°）
     *              该值是用来触发温度告警用的，由客户根据当前环境温度给出计算
     */
    public boolean setEnvironmentTemperature(int value) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperature(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get Environment Temperature
     * <p>
     * 获取当前环境值
     *
     * @return Unit：°。If not set, use the default value 50°
     *           In the case of fluctuation of the external environment, the default value will be used as the value of environment temperature
     * 单位：°。没有设置则使用默认值50°
     *              外部环境有波动的情况下，默认会以此默认值作为当前环境温度的取值
     */
    public int getEnvironmentTemperature() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 is only a failure marker. The documented default when nothing is set is 50.
        return -1;
    }

    /**
     * SetEnvironmentTemperatureWarnning
     * <p>
     * 设置环境温度警告值
     *
     * @param value Unit：°。(Default 80°)
     *              The value is used for temperature warning, which is calculated by customers according to ambient temperature, machine heat generation and other conditions.
     *              单位：°。（默认80°）
     *              该值是用来触发温度告警用的，由客户根据当前环境温度，机器发热等情况给出计算
     */
    public boolean setEnvironmentTemperatureWarnning(int value) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperatureWarnning(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * GetEnvironmentTemperatureWarnning
     * <p>
     * 获取环境温度警告值
     *
     * @return Unit：°.(Default 80°)
     *          单位：°。（默认80°）
     */
    public int getEnvironmentTemperatureWarnning() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperatureWarnning();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 is only a failure marker. The documented default is 80.
        return -1;
    }

    /**
     * Gets the build time
     * <p>
     * 获取构建时间
     */
    public String getCurrentBuildTime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Gets the build version
     * <p>
     * 获取构建版本
     */
    public String getCurrentBuildVersion() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Gets the model name
     * <p>
     * 获取型号名
     */
    public String getCurrentModelName() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentModelName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Gets the user code
     * <p>
     * 获取用户代码
     */
    public String getCurrentUserCode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentUserCode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Get screen call time(s)
     * <p>
     * 获取息屏时间(秒)
     */
    public int getSleepTime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSleepTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Set screen call time(s)
     * <p>
     * 设置息屏时间(秒)
     */
    public boolean setSleepTime(int seconds) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSleepTime(seconds);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get status of AutoShutdown
     * <p>
     * 获取自动关机状态
     */
    public boolean getShutdownEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getShutdownEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set Status of AutoShutdown
     * <p>
     * 设置自动关机状态
     */
    public boolean setShutdownEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setShutdownEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Gets the auto shutdown time(m)
     * <p>
     * 获取自动关机时间(分)
     */
    public int getShutdownTime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getShutdownTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Sets the auto shutdown time(m)
     * <p>
     * 设置自动关机时间(分)
     */
    public boolean setShutdownTime(int minutes) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setShutdownTime(minutes);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Restore Android user data
     * <p>
     * 还原安卓用户数据
     */
    public boolean restoreUserSettings() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().restoreUserSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Restore Android system data
     * <p>
     * 还原安卓系统数据
     */
    public boolean restoreSystemSettings() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().restoreSystemSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set the serial number
     * <p>
     * 设置序列号
     */
    public boolean setSerialNum(String num) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSerialNum(num);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Gets the serial number
     * <p>
     * 获取序列号
     */
    public String getSerialNum() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Get custom persistent data
     * <p>
     * 获取自定义持久化数据
     */
    public String getCustomPersistentData() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCustomPersistentData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Set custom persistent data
     * <p>
     * 设置自定义持久化数据
     */
    public boolean setCustomPersistentData(String data) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCustomPersistentData(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set the non-through touch area
     * <p>
     * 设置非透传触摸区域
     *
     * @param index  Default counting from 0. Clearing all non-through touch areas or clearing a set via index cannot be calling repeatedly with a non-through touch method
     *               序号，默认从 0 开始计数。清除所有非透传触摸区域或通过序号清除某一组无法与非透传触摸方法重复调用
     * @param left   Up and down the left boundary of the rectangle is represented by a starting point 0
     *               up and down
     *               矩形的左下左边界，以起点 0 来
     * @param bottom Up and down the bottom boundary of the rectangle is represented by a starting point 0
     *               left and right
     *               up and down back to the right
     *               矩形的左下底边界，以起点 0 来
     *                  左右
     *                  上下回右
     * @param right  the right border of rectangle, represented by a starting point 0 left and right
     *               矩样的右边界，以起点 0 来左右
     * @param top    the top border of rectangle, represented by a starting point 0 up and down back to the left
     *               矩形的右上边界，以起点来上下回左
     */
    public boolean setNonThroughTouchRegion(int index, int bottom, int left, int right, int top) {
        try {
            // The 4k2k flag is read from the provider on every call and defaults to false when it
            // is unset. It is passed along so the service can interpret the rectangle in the
            // matching coordinate space. Reading it here, rather than caching it, keeps each call
            // in step with the current display setting.
            boolean is4k2k = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool("persist.sys.display.4k2k", false);
            // The argument order is bottom, left, right, top, not the usual left, top, right,
            // bottom. Callers must follow this order. A swapped pair is still accepted and just
            // describes a different rectangle.
            return XbhAidlApi.getInstance().getSystemInterface().setNonThroughTouchRegion(index, is4k2k, bottom, left, right, top);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Cancel the formal touch area
     * <p>
     * 取消非透传触摸区域
     *
     * @param index  Default counting from 0. Clearing all non-through touch areas or clearing a set via index cannot be calling repeatedly with a non-through touch method
     *               序号，默认从 0 开始计数。清除所有非透传触摸区域或通过序号清除某一组无法与非透传触摸方法重复调用
     * @param left   Up and down the left boundary of the rectangle is represented by a starting point 0
     *               up and down
     *               矩形的左下左边界，以起点 0 来
     * @param bottom Up and down the bottom boundary of the rectangle is represented by a starting point 0
     *               left and right
     *               up and down back to the right
     *               矩形的左下底边界，以起点 0 来
     *                  左右
     *                  上下回右
     * @param right  the right border of rectangle, represented by a starting point 0 left and right
     *               矩样的右边界，以起点 0 来左右
     * @param top    the top border of rectangle, represented by a starting point 0 up and down back to the left
     *               矩形的右上边界，以起点来上下回左
     */
    public boolean removeNonThroughTouchRegion(int index, int bottom, int left, int right, int top) {
        try {
            // The flag is read the same way as in setNonThroughTouchRegion. A region added under
            // one 4k2k value and removed under the other may not match.
            boolean is4k2k = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool("persist.sys.display.4k2k", false);
            // Same bottom, left, right, top order as when the region is set. Removal has to repeat
            // the index and the bounds that were used to add it.
            return XbhAidlApi.getInstance().getSystemInterface().removeNonThroughTouchRegion(index, is4k2k, bottom, left, right, top);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Cancel all non-through touch areas
     * <p>
     * 取消所有非透传触摸区域
     */
    public boolean removeAllNonThroughTouchRegion() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().removeAllNonThroughTouchRegion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set the chip startup duration(s)
     * <p>
     * 设置芯片开启时长(秒)
     *
     * @param runtime Startup duration(s)
     *                开机时长
     */
    public boolean setChipRuntime(int runtime) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setChipRuntime(runtime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Obtain the chip startup time(s)
     * <p>
     * 获取芯片开启时长(秒)
     */
    public int getChipRuntime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getChipRuntime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Set the time duration of the system(s)
     * <p>
     * 设置系统开启时长(秒)
     *
     * @param runTime Boot duration(s)
     *                开机时长
     */
    public boolean setSystemRuntime(int runTime) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSystemRuntime(runTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get the system open duration(s)
     * <p>
     * 获取系统开启时长(秒)
     */
    public int getSystemRuntime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSystemRuntime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Gets the status of the restore module
     * <p>
     * 获取还原模块的状态
     *
     * @return Whether the rollback function has been turned on
     *         Not enabled is abnormal
     * 是否已开启回滚功能
     *        未开启为异常
     */
    public boolean getFattEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getFattEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Manually refresh the state of the USB, which can be used when USB devices must be monitored by sending broadcast
     * <p>
     * 手动刷新USB的状态，某些USB设备无法通过发送广播对USB进行监听时可使用
     */
    public void processUSBMountChange(String mountPath) {
        try {
            // Returns nothing. A RemoteException is only printed, so the caller is not told that
            // the refresh failed.
            XbhAidlApi.getInstance().getSystemInterface().processUSBMountChange(mountPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set system variable
     * <p>
     * 设置系统变量
     *
     * @param ubootEnv Environment variable name
     *                 环境变量名
     * @param envValue Environment variable value
     *                 环境变量值
     */
    public boolean setEnvironment(String ubootEnv, String envValue) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironment(ubootEnv, envValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get system variable
     * <p>
     * 获取系统变量
     *
     * @param ubootEnv Environment variable name
     *                 环境变量名
     */
    public String getEnvironment(String ubootEnv) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEnvironment(ubootEnv);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Set the timing of the whiteboard
     * <p>
     * 设置白板计时
     *
     *    time:（-1:no timing; Other: timing(s） time :时间（-1：无计时；其它：计时（秒）
     */
    public void setBlackBoardTime(int time) {
        try {
            // Void method. A failure here is silent to the caller.
            XbhAidlApi.getInstance().getSystemInterface().setBlackBoardTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Obtain the whiteboard timing parameters
     * <p>
     * 获取白板计时参数
     *
     * @return Returns -1 for no timing
     * 返回-1为无计时
     */
    public int getBlackBoardTime() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getBlackBoardTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 is also the documented "no timing" value. A RemoteException reads as no timing.
        return -1;
    }

    /**
     * Get the Rs232 function
     * <p>
     * 获取Rs232功能
     *
     * @return True: Enable; false: disable
     * true: 开启; false: 关闭
     */

    public boolean getRs232Enable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getRs232Enable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Set Rs232 enable
     * <p>
     * 设置Rs232使能
     *
     * @param enable true: Enable; false: disable
     *             true: 开启; false: 关闭
     */

    public boolean setRs232Enable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setRs232Enable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 设置机器人Android 屏幕显示偏移区域
     *
     * @param wmargin 屏幕显示偏移值，从左边开始像素偏移值x
     * @param hmargin 屏幕显示偏移值，从上面开始像素偏移值y
     * @return true:设置成功;false:设置失败
     */

    public boolean setAndoridScreenOffset(int wmargin, int hmargin) {
        // The variable keeps false unless the call completes, which makes false the failure value.
        boolean db = false;
        try {
            db = XbhAidlApi.getInstance().getSystemInterface().setAndoridScreenOffset(wmargin, hmargin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return db;


    }

    /**
     * 设置机器人源头输入满屏区域
     *
     * @param wmargin 屏幕显示偏移值，从左边开始像素偏移值x
     * @param hmargin 屏幕显示偏移值，从上面开始像素偏移值y
     * @return true:设置成功;false:设置失败
     */
    public boolean setSourceScreenOffset(int wmargin, int hmargin) {
        // The variable keeps false unless the call completes.
        boolean db = false;
        try {
            db = XbhAidlApi.getInstance().getSystemInterface().setSourceScreenOffset(wmargin, hmargin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 获取WOS模块的供电状态 应用于整机需要PC回显供电OPS的场景
     */
    public boolean getWOSStatus() {
        boolean db=false;
        try {
           db= XbhAidlApi.getInstance().getSystemInterface().getWOSStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 设置WOS模块的供电状态 应用于整机需要PC回显供电OPS的场景
     */
    public boolean setWOSStatus(boolean status) {
        boolean db=false;
        try {
            db= XbhAidlApi.getInstance().getSystemInterface().setWOSStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 设置WOS模块进入深度睡眠 适用于整机进入待机 但需要保留网络连接 回显OPE供电PC的场景
     * 如需要进入深度睡眠需要关闭系统屏显
     *  @param sleep true 进入深度录   false 退出深度睡眠
     */
    public void setWOSSleep(boolean sleep) {
        try {
            // Void method. A failure is silent, and the state cannot be confirmed except through
            // getWOSSleep.
            XbhAidlApi.getInstance().getSystemInterface().setWOSSleep(sleep);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取OPS是否是深度睡眠
     */
    public boolean getWOSSleep() {
        boolean db=false;
        try {
            db=XbhAidlApi.getInstance().getSystemInterface().getWOSSleep();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 获取OTA对应的服务器列表
     */
    public String getFixedOTAServerList() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getFixedOTAServerList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取OTA服务器的地址
     */
    public String getCustomOTAServerAddress() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCustomOTAServerAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置USB是否可用
     */
    public boolean setUsbEnable(boolean enable){
        boolean db = false;
        try {
            db = XbhAidlApi.getInstance().getSystemInterface().setUsbEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 获取USB是否启用
     */
    public boolean getUsbEnable(){
        boolean db = false;
        try {
            db = XbhAidlApi.getInstance().getSystemInterface().getUsbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 设置双指手势,用来控制整机亮度
     */
    public boolean setTwoFingerGestureEnable(boolean enable){
        boolean db = false;
        try{
            db = XbhAidlApi.getInstance().getSystemInterface().setTwoFingerGestureEnable(enable);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 获取双指手势
     */
    public boolean getTwoFingerGestureEnable(){
        boolean db = false;
        try{
            db = XbhAidlApi.getInstance().getSystemInterface().getTwoFingerGestureEnable();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 设置儿童锁功能
     */
    public boolean setChildLockEnable(boolean enable){
        boolean db = false;
        try{
            db = XbhAidlApi.getInstance().getSystemInterface().setChildLockEnable(enable);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 获取儿童锁功能
     */
    public boolean getChildLockEnable(){
        boolean db = false;
        try{
            db = XbhAidlApi.getInstance().getSystemInterface().getChildLockEnable();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 设置触摸锁功能
     */
    public boolean setTouchLockEnable(boolean enable){
        boolean db = false;
        try{
            // Forwards to seTouchLockEnable; the service method is spelled that way.
            db = XbhAidlApi.getInstance().getSystemInterface().seTouchLockEnable(enable);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 设置儿童锁滑动距离
     */
    public boolean setChildLockParam(int value){
        boolean db = false;
        try{
            db = XbhAidlApi.getInstance().getSystemInterface().setChildLockParam(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 获取儿童锁滑动距离
     */
    public int getChildLockParam(){
        // Starts at -1 so that a RemoteException leaves -1 in place as the failure value.
        int value = -1;
        try{
            value = XbhAidlApi.getInstance().getSystemInterface().getChildLockParam();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置自动感应功能(触屏感知功能)
     */
    public boolean setTouchInductionEnable(boolean enable){
        boolean db = false;
        try{
            db = XbhAidlApi.getInstance().getSystemInterface().setTouchInductionEnable(enable);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 获取自动感应功能(触屏感知功能)
     */
    public boolean getTouchInductionEnable(){
        boolean db = false;
        try{
            db = XbhAidlApi.getInstance().getSystemInterface().getTouchInductionEnable();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 设置投屏授权码
     * @param type :
     *        每个值对应的含义：
     *           1：手机
     *           2：平板
     * @param code ： 授权码的值
     * @return 设置是否成功
     */
    public boolean setScreenCastActivationCode(int type,String code) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setScreenCastActivationCode(type,code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 获取投屏授权码
     * @param type :
     *        每个值对应的含义：
     *           1：手机
     *           2：平板
     * @return 返回投屏授权码的String
     */
    public String getScreenCastActivationCode(int type) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getScreenCastActivationCode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置录屏是否外录声音
     * @param mode :
     *        每个值对应的含义：
     *           0：只录屏
     *           1：内录声音
     *           2：外录声音
     * @return 设置是否成功
     */
    public boolean setScreenRecorderSoundMode(int mode){
        try {
            return  XbhAidlApi.getInstance().getSystemInterface().setScreenRecorderSoundMode(mode);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return false;

    }
    /**
     * 开启录屏
     * @param w : 录屏视频的宽
     * @param h : 录屏视频的高
     * @param m : 录屏视频的比特率
     * @param path : 录屏视频的保存路径
     * @return  是否设置成功
     */
    public boolean startScreenRecorder(int w, int h, int m, String path){
      try {
        return  XbhAidlApi.getInstance().getSystemInterface().startScreenRecorder(w,h,m,path);
      }catch (RemoteException e){
          e.printStackTrace();
      }
      return false;
    }

    /**
     * 暂停录屏
     * @param pause : isresume
     * @return  是否设置成功
     */
    public boolean pauseScreenRecorder(boolean pause) {
        try {
            return   XbhAidlApi.getInstance().getSystemInterface().pauseScreenRecorder(pause);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 停止录屏
     * @return  是否设置成功
     */
    public boolean stopScreenRecorder() {
        try {
            return  XbhAidlApi.getInstance().getSystemInterface().stopScreenRecorder();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取数字麦克风设备列表
     */
    public String getDigitalMicList() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDigitalMicList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取数字麦克风默认设备
     */
    public String getDefaultDigitalMic() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDefaultDigitalMic();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 设置数字麦克风默认设备
     */
    public boolean setDefaultDigitalMic(String name) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setDefaultDigitalMic(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 设置cec使能
     */
    public boolean setCecEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCecEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 获取cec使能
     */
    public boolean getCecEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 设置cec自动关机使能
     */
    public boolean setCecAutoPowerOffEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCecAutoPowerOffEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 获取cec自动关机使能
     */
    public boolean getCecAutoPowerOffEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecAutoPowerOffEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 设置cec自动唤醒使能
     */
    public boolean setCecAutoWakeUpEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCecAutoWakeUpEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 获取cec自动唤醒使能
     */
    public boolean getCecAutoWakeUpEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecAutoWakeUpEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置Settings数据库
     * @param type  0:global sytem: 1
     * @param user  systemui user
     * @param key 键名
     * @param data 值
     */
    public boolean setSettingsDatabase(int type, int user, String key, String data) {

        try {
            return XbhAidlApi.getInstance().getSystemInterface().setSettingsDatabase(type, user, key, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * 查询settings数据库
     *
     * @param type 0:global sytem: 1
     * @param key  键名
     */
    public String getSettingsDatabase(int type, String key) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSettingsDatabase(type, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置掌批模式
     */
    public boolean setPalmType(int type) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setPalmType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取不处理触摸的包名 白名单 支持目录和单个点名
     */
    public List<String> getNotProcessTouchPackageNameWhitelist() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getNotProcessTouchPackageNameWhitelist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure, not an empty list.
        return null;
    }

    /**
     * 获取不处理触摸的类名 白名单 支持目录和单个点名
     */
    public List<String> getNotProcessTouchClassNameWhitelist() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getNotProcessTouchClassNameWhitelist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure, not an empty list.
        return null;
    }

    /**
     * 获取环境湿度,需要传感器支持
     */
    public int getHumidity() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getHumidity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取当前光感值
     */
    public int getLightSensorValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getLightSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 获取当前温度值
     */
    public int getTemperatureSensorValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getTemperatureSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 获取PM1.0传感器值
     */
    public int getSensorPM1P0Value() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM1P0Value();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 获取PM2.5传感器值
     */
    public int getSensorPM2P5Value() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM2P5Value();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 获取PM10传感器值
     */
    public int getSensorPM10Value() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM10Value();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 获取TVOC传感器值
     */
    public int getSensorTVOCValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorTVOCValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 获取CO2传感器值
     */
    public int getSensorCO2Value() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorCO2Value();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取传感器D测距值
     */
    public float getSensorDistanceEValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistanceEValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The int -1 widens to -1.0f, so failure is returned as -1.0f.
        return -1;
    }
    /**
     * 获取传感器2D测距值
     */
    public float getSensorDistance2EValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistance2EValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The int -1 widens to -1.0f, so failure is returned as -1.0f.
        return -1;
    }
    /**
     * 获取传感器3D测距值
     */
    public float getSensorDistance3EValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistance3EValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The int -1 widens to -1.0f, so failure is returned as -1.0f.
        return -1;
    }

    /**
     * 获取 自动开机开关状态
     * return -1: 关闭  0 :开启
     */
    public int getAutoWakeUpSwStatus(){
        // The documented encoding is -1 for off and 0 for on. The setter's javadoc gives the
        // opposite mapping, so the value sent to the setter must be checked against what the
        // getter returns.
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAutoWakeUpSwStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The -1 fallback equals the documented value for "off". A RemoteException therefore reads
        // the same as the switch being off.
        return -1;
    }

    /**
     * 设置 自动开机开关状态
     * @param sw 0:关闭 -1：开启
     */
    public boolean setAutoWakeUpSwStatus(int sw) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAutoWakeUpSwStatus(sw);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置空气净化器
     * @param enable true-打开
     *               false-关闭
     */
    public boolean setAirIonizerEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAirIonizerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取空气净化器状态
     * @return true - 打开
     *         false - 关闭
     */
    public boolean getAirIonizerEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAirIonizerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置空气净化器模式
     * @param mode 0-Animal模式
     *             1-Human模式
     *             2-OFF模式
     */
    public boolean setAirIonizerMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAirIonizerMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取空气净化器模式
     * @return 0-Animal模式
     *         1-Human模式
     *         2-OFF模式
     */
    public int getAirIonizerMode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getAirIonizerMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 lies outside the documented modes 0 to 2.
        return -1;
    }

    /**
     * 获取指定类型的Codec版本
     */
    public String getCodecVer(int type) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCodecVer(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取项目的IDVersion
     */
    public String getProjectIDVersion() {
            try {
                return XbhAidlApi.getInstance().getSystemInterface().getProjectIDVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return null;
    }

    /**
     * 获取OPS触摸value
     */
    public boolean getSourceTouchState() {
            try {
                // Source index 1 is fixed here. The getter and setter both address that same
                // source and no other.
                return XbhAidlApi.getInstance().getSystemInterface().getSourceTouchState(1);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
    }

    /**
     * 设置OPS触摸value
     * @param enable true or false
     */
    public boolean setSourceTouchState(boolean enable) {
            try {
                // Uses the same fixed source index 1 as getSourceTouchState, so a set is read back
                // by that getter.
                return XbhAidlApi.getInstance().getSystemInterface().setSourceTouchState(1,enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
    }
        /**
     * @param deviceName   usb 的名称 如USB1 USB2
     * @return true: 操作成功; false: 操作失败
     * function:挂载上面的USB1到/mnt/media/USB，供可烧写ISP程序升级用
     */
    public boolean mountUsb(String deviceName) {
        try {
            // The service call returns nothing that is checked here. True therefore only means the
            // call crossed the binder without a RemoteException, not that the device was mounted.
            XbhAidlApi.getInstance().getSystemInterface().mountUsb(deviceName);
        } catch (RemoteException e) {
            e.printStackTrace();
            // False is returned only on RemoteException. Every other outcome reaches the true
            // below.
            return false;
        }
        return true;
    }

    /**
     * Get the screen blank status
     * <p>
     * 获取息屏状态
     *
     * @return Returns 0 on failure
     * 失败返回0
     */
    public int getScreenBlankStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getScreenBlankStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A RemoteException yields 0. Callers cannot tell this fallback from a real status of 0.
        return 0;
    }

    /**
     * 保存panelId (apk请谨慎使用该接口)
     *
     * @param panel_inch  :panel name
     * @return 是否保存成功
     */
    public boolean setPanelId(String panel_inch) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setPanelId(panel_inch);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取panelId
     *
     * @return panel name的字符串
     */
    public String getPanelId() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPanelId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 替换新的model name  (apk请谨慎使用该接口)
     *
     * @param model_name  :panel name
     * @return 是否保存成功
     */
    public boolean setModelType(String model_name) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setModelType(model_name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取model name
     *
     * @return model name的字符串
     */
    public String getModelType() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getModelType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 标准平板上的白板接收事件
     */
    public boolean registerIKeyWhiteBoardListener(IKeyWhiteBoardListener listener) {
        try {
            // False covers both a refusal by the service and a binder failure.
            return XbhAidlApi.getInstance().getSystemInterface().registerIKeyWhiteBoardListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取消标准平板上的白板接收事件的监听
     */
    public boolean unRegisterIKeyWhiteBoardListener(IKeyWhiteBoardListener listener) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().unRegisterIKeyWhiteBoardListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置设备名
     */
    public boolean setDeviceName(String name) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setDeviceName(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 恢复开机动画
     */
    public boolean recoverBootAnimation() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().recoverBootAnimation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 替换开机logo
     */
    public boolean replaceBootLogo() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().replaceBootLogo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取主板型号
     */
    public String getBoardModel() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getBoardModel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns an empty string, not null, on failure. Callers should test for emptiness.
        return "";
    }

    /**
     * 获取双屏显示模式 0:正常双屏模式  1: 预览模式 2：全屏序箭头
     */
    public int getSmallScreenDisplayMode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSmallScreenDisplayMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置双屏显示模式 0:正常双屏模式  1: 预览模式 2：全屏序箭头
     */
    public void setSmallScreenDisplayMode(int mode) {
        try {
            // Void method. Read back with getSmallScreenDisplayMode to confirm that the mode was
            // applied.
            XbhAidlApi.getInstance().getSystemInterface().setSmallScreenDisplayMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ;
    }


    /**
     * 设置EMMC 参数
     * @param envVar EMMC 参数, 比如: emmc:emmc:1:3660
     * @return 设置是否成功
     */
    public boolean setEmmcEnvVar(String envVar) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setEmmcEnvVar(envVar);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取EMMC 已保存的参数
     * @return EMMC 已保存的参数
     */
    public String getEmmcEnvVar(){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEmmcEnvVar();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注册回调接口
     * @param commonCallback 回调接口
     * @return 注册回调接口是否成功
     */
    public boolean registerCommonCallbackListener(ICommonCallback commonCallback){
        try {
            // False covers both a refusal by the service and a binder failure.
            return XbhAidlApi.getInstance().getSystemInterface().registerCommonCallbackListener(commonCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取消注册回调接口
     * @param commonCallback 回调接口
     * @return 取消注册回调接口是否成功
     */
    public boolean unRegisterCommonCallbackListener(ICommonCallback commonCallback){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().unRegisterCommonCallbackListener(commonCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置无事件操作使能
     * @param enabled 无事件操作使能接口
     * @return 设置是否成功
     */
    public boolean setNoEventEnable(boolean enabled){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setNoEventEnable(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取无事件操作使能
     * @return 无事件操作使能状态
     */
    public boolean getNoEventEnable(){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getNoEventEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 按指定旋转角度和图层模式截屏
     */
    public Bitmap screenShotHK(int rotatedegrees,int layerMode) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().screenShotHK(rotatedegrees,layerMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 通过bin代码方式升级整机
     */
    public void upgradeSystemByBin() {
        try {
            // Void method. A RemoteException is only printed and the upgrade is simply not
            // started.
            XbhAidlApi.getInstance().getSystemInterface().upgradeSystemByBin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return;
    }

    public boolean setCurrentModelName(String modelName) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCurrentModelName(modelName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前EMMC总大小 单位byte
     */
    public int getEmmcTotalSize() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEmmcTotalSize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public void setTouchPro(int mode) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setTouchPro(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ;
    }

    public List<Integer> getComponentIndexes() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getComponentIndexes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure, not an empty list. Callers must null-check before iterating.
        return null;
    }

    public String getComponentName(int componentIndex) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getComponentName(componentIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Empty string on failure, unlike most String getters in this class, which return null.
        return "";
    }

    public String getComponentUpgradeFileName(int componentIndex) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getComponentUpgradeFileName(componentIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Empty string on failure, not null.
        return "";
    }

    public String getComponentVersionName(int componentIndex) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getComponentVersionName(componentIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Empty string on failure, not null.
        return "";
    }

    public int getComponentVersionCode(int componentIndex) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getComponentVersionCode(componentIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is the failure value for a version code.
        return -1;
    }

    public boolean isComponentSupportedBackgroundUpgrade(int componentIndex) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().isComponentSupportedBackgroundUpgrade(componentIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void updateComponent(int componentIndex, String filePath, IUpdateCallback updateCallback) {
        try {
            // The callback is the only channel for the outcome. On RemoteException it is never
            // invoked from here, so callers must not wait on it indefinitely.
            XbhAidlApi.getInstance().getSystemInterface().updateComponent(componentIndex,filePath,updateCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Tcon状态
     */
    public boolean setBacklightTconOff(boolean mode) {
        try {
            // Forwards to setScreenBlank with the Tcon and panel flags always false. Only the
            // blank state comes from the caller, so this can never send either AALight flag.
            return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(mode,false,false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取基线版本
     * @return 基线版本名称
     */
    public String getDHProductVersion(){
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDHProductVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Empty string on failure, not null.
        return "";
    }

    /**
     * 传入设置的图片路径 如果有需要会做缩放和拷贝
     * @param path 传入设置的路径
     */
    public void setLauncherWallpaper(String path){
        try {
            XbhAidlApi.getInstance().getSystemInterface().setLauncherWallpaper(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除landlord数据
     */
    public void cleanSystem() {
        try {
            // Void method. The caller cannot tell whether the clean ran.
            XbhAidlApi.getInstance().getSystemInterface().cleanSystem();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前Android是否在亮屏状态
     * @return true:为亮屏 false:息屏
     */
    public boolean isScreenOn() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().isScreenOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开高规点测界面
     */
    public void openFactoryMenu() {
        try {
            // This call goes through getBoeYiYunInterface rather than the system interface. It
            // fails or succeeds independently of the other calls in this class.
            XbhAidlApi.getInstance().getBoeYiYunInterface().openFactoryMenu();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean setIrUnlock(int hex) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setIrUnlock(hex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setIrLock(int hex) {
        try {
            // Forwards to setIrlock, with a lowercase l in the service method name.
            return XbhAidlApi.getInstance().getSystemInterface().setIrlock(hex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean replacePQ(String panelId, String path) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().replacePQ(panelId, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String externalStoragePath() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().externalStoragePath();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setTouchBeepEnable(boolean enable) {
        try {
            // Uses getBoeYiYunInterface, like openFactoryMenu, not the system interface.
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
        return false;
    }

    public void multiTasking() {
        try {
            XbhAidlApi.getInstance().getSystemInterface().multiTasking();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
