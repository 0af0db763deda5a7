/*
 * Names the boolean settings of the middleware content provider, such as backlight, navigation
 * bar, whiteboard, sensor and energy-saving switches. The enum carries no fields or methods, so
 * each constant is identified only by its name() and ordinal().
 */
package com.talrarex.middleware.sdkprovider.contentprovider;

/**
 * Inserting a constant before others shifts the ordinal of every later constant, which matters for
 * any stored value keyed by ordinal rather than by name.
 */
public enum EnumBooleanProvider {
    /**
     * 自动背光
     */
    AUTO_LIGHT_ENABLE,
    /**
     * 解锁密码
     */
    LOCK_PASSWORD_ENABLE,
    /**
     * 自动切换源
     */
    AUTO_SOURCE_SWITCH_ENABLE,
    /**
     * 体温分析
     */
    AUTO_SOURCE_UI_ENABLE,
    /**
     * 唤醒模式 切换源后 立即唤醒
     */
    WAKEUP_ON_SLEEP_ENABLE,
    /**
     * NTP 时间校准
     */
    SNTP_ENABLE,
    /**
     * 开机logo
     */
    CUSTOM_RESTORE_DATA,
    /**
     * 护眼模式
     */
    EYE_PROTECTION_MODE_ENABLE,
    /**
     * 是否开启默认ap ssid前缀
     */
    DEF_OPEN_AP,
    /**
     * 定时开关机开关
     */
    TIMER_SWITCH_ENABLE,
    /**
     * 手写批注
     */
    WB_HANDWRITING_ENABLE,
    /**
     * 单双点模式
     */
    WB_SIM_MODE_ENABLE,
    /**
     * 画笔主动笔检测
     */
    WB_EVENTDRAW_ENABLE,
    /**
     * 标准模式笔触大小控制
     */
    WB_STD_SMALL_BIG_ENABLE,
    /**
     * NFC 解锁功能
     */
    WB_PUBLIC_MAIL_ENABLE,
    /**
     * 标准模式画笔绘制大小控制
     */
    WB_SHAPE_SCALE_LIMIT_ENABLE,
    /**
     * 触屏唤醒
     */
    HARDWARE_WAKEUP_ENABLE,
    /**
     * Ops进入Launcher确认框
     */
    HARDWARE_CHECK_OPS_SHOW,
    /**
     * 待机灯
     */
    HARDWARE_CHECK_LIGHT_SHOW,
    /**
     * 展示右侧导航栏
     */
    NAVI_ENABLE,
    /**
     * 导航栏预约开关声音开关
     */
    NAVI_TIMER_SOUND_ENABLE,
    /**
     * 导航栏文件管理显示
     */
    NAVI_FILE_MANAGER_SHOW,
    /**
     * 导航栏系统设置显示
     */
    NAVI_SYSTEM_SETTINGS_SHOW,
    /**
     * 导航栏电源管理显示
     */
    NAVI_POWER_MANAGER_SHOW,
    /**
     * 导航栏批注显示
     */
    NAVI_POSTIL_SHOW,
    /**
     * 导航栏多任务显示
     */
    NAVI_MULTI_TASK_SHOW,
    /**
     * 导航栏媒体播放器显示
     */
    DEFAULT_HYJLAUNCHER_MEDIAPLAYER_SHOW,
    /**
     * 导航栏媒体播放器允许切换
     */
    DEFAULT_HYJLAUNCHER_MEDIAPLAYER_ENABLE,
    /**
     * 导航栏多屏互动显示
     */
    DEFAULT_HYJLAUNCHER_SCREENCAST_SHOW,
    /**
     * 体温监测开关
     */
    TEMPERATURE_CHECK_ENABLE,
    /**
     * 扫一扫控制开关
     */
    ESHARECODESHOW,
    /**
     * 主题页显示开关
     */
    SETTING_THEME_SHOW,
    /**
     * 壁纸页显示开关
     */
    SETTING_WALLPAPER_SHOW,
    /**
     * This constant and the next have no description; only their names tell them apart.
     */
    DEFAULT_SCREENOFFSET_SHOW,
    DEFAULT_SCREENFREEZE_SHOW,
    /**
     * 手势支持开关
     */
    DEFAULT_FINGERGESTURESLEEP_SHOW,
    /**
     * 悬浮球支持开关
     */
    DEFAULT_FINGERGESTUREFLOATBALL_SHOW,
    /**
     * Like its two neighbours, this constant has no description, and like every constant in this
     * enum it carries no value of its own.
     */
    DEFAULT_LISTENONLY_SHOW,
    DEFAULT_WIFI_APCHANNEL_SHOW,
    DEFAULT_SLEEP_PANELTCON_ON,
    /**
     * 人体感应开关
     */
    PRESENCE_CHECK_ENABLE,
    /**
     * 跟随ops唤醒
     */
    DEFAULT_OPSLOCK_ENABLE,
    /**
     * 关机希亮ops
     */
    BOOT_TO_WAKEUP_SOURCE,
    /**
     * 关机希亮logo灯
     */
    SCREEN_OFF_LED_STATUS,
    /**
     * 霍尔感应检测
     */
    HALL_CHECK_ENABLE,
    /**
     * 红外对管检测
     */
    PROXIMITY_CHECK_ENABLE,
    /**
     * 橙色Air检测
     */
    AIR_CHECK_ENABLE,
    /**
     * 节能之星开关
     */
    ENERGY_STAR_ENABLE;
}
