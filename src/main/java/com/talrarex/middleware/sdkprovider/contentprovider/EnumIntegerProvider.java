package com.talrarex.middleware.sdkprovider.contentprovider;

/**
 * Keys for integer settings; each CUSTOM_*_SHOW entry matches the CUSTOM_*_NAME entry for the same
 * source in EnumStringProvider.
 */
public enum EnumIntegerProvider {
    /**
     * ATV 别名
     */
    CUSTOM_ATV_SHOW,
    /**
     * DVBC 别名
     */
    CUSTOM_DVBC_SHOW,
    /**
     * DTMBShow
     */
    CUSTOM_DTMB_SHOW,
    /**
     * CVBS1 别名
     */
    CUSTOM_CVBS1_SHOW,
    /**
     * CVBS2 别名
     */
    CUSTOM_CVBS2_SHOW,
    /**
     * VGA1 别名
     */
    CUSTOM_VGA1_SHOW,
    /**
     * VGA2 别名
     */
    CUSTOM_VGA2_SHOW,
    /**
     * YPBPR1 别名
     */
    CUSTOM_YPBPR1_SHOW,
    /**
     * YPBPR2 别名
     */
    CUSTOM_YPBPR2_SHOW,
    /**
     * HDMI1 别名
     */
    CUSTOM_HDMI1_SHOW,
    /**
     * HDMI2 别名
     */
    CUSTOM_HDMI2_SHOW,
    /**
     * HDMI3 别名
     */
    CUSTOM_HDMI3_SHOW,
    /**
     * HDMI4 别名
     */
    CUSTOM_HDMI4_SHOW,
    /**
     * HDMI5 别名
     */
    CUSTOM_HDMI5_SHOW,
    /**
     * HDMI6 别名
     */
    CUSTOM_HDMI6_SHOW,
    /**
     * front HDMI1 别名
     */
    CUSTOM_F_HDMI1_SHOW,
    /**
     * front HDMI2 别名
     */
    CUSTOM_F_HDMI2_SHOW,
    /**
     * DP1 别名
     */
    CUSTOM_DP1_SHOW,
    /**
     * DP2 别名
     */
    CUSTOM_DP2_SHOW,
    /**
     * OPS1 别名
     */
    CUSTOM_OPS1_SHOW,
    /**
     * OPS2 别名
     */
    CUSTOM_OPS2_SHOW,
    /**
     * ANDROID 别名
     */
    CUSTOM_ANDROID_SHOW,
    /**
     * MEDIA2 别名
     */
    CUSTOM_MEDIA2_SHOW,
    /**
     * SCART1 别名
     */
    CUSTOM_SCART1_SHOW,
    /**
     * SCART2 别名
     */
    CUSTOM_SCART2_SHOW,
    /**
     * DVBT 别名
     */
    CUSTOM_DVBT_SHOW,
    /**
     * ATSC 别名
     */
    CUSTOM_ATSC_SHOW,
    /**
     * DVBS 别名
     */
    CUSTOM_DVBS_SHOW,
    /**
     * ISDB 别名
     */
    CUSTOM_ISDB_SHOW,
    /**
     * USB_TYPEC 别名
     */
    CUSTOM_USB_TYPEC_SHOW,
    /**
     * front USB_TYPEC 别名
     */
    CUSTOM_USB_TYPEC2_SHOW,
    /**
     * SDM 别名
     */
    CUSTOM_SDM_SHOW,
    /**
     * 当前Source
     */
    CURRENT_SOURCE_INDEX,
    /**
     * 壁纸
     */
    WALLPAPER_INDEX,
    /**
     * 直接进入源
     */
    APPOINT_SOURCE_POWER_ON,
    /**
     * 重新开机的源
     */
    POWER_ON_CHANGE_SOURCE_TYPE,
    /**
     * OTA 获取方式
     */
    OTA_SERVER_GET_MODE,
    /**
     * 书写模式
     */
    WB_WRITE_MODE,
    /**
     * 大生态模式
     */
    WB_STD_TOUCH_POINT,
    /**
     * 单双点模式
     */
    WB_SIM_TOUCH_POINT,
    /**
     * 大生态批注最大页数
     */
    WB_MAX_PAGES,
    /**
     * 小白板批注最大页数
     */
    NOTE_MAX_PAGES,
    /**
     * 大生态模式最大记录笔迹数
     */
    NOTE_MAX_TOUCH_NUM,
    /**
     * 轨迹球
     */
    WB_TRACK_BALL_MODE,
    /**
     * 单双点笔触大小
     */
    WB_SIM_PEN_WIDTH_LEVEL,
    /**
     * 标准笔触大小
     */
    WB_STD_PEN_WIDTH_LEVEL,
    /**
     * 跑马灯显示模式
     */
    LAUNCHER_MARQUEE_TYPE,
    /**
     * 模式配置
     */
    SUBJECT_DEFAULT,
    /**
     * 隐藏模式  自动隐藏 / 靠左隐藏 / 靠右隐藏
     */
    NAVI_AUTOHIDE_MODE,
    /**
     * 自动隐藏配置
     */
    NAVI_AUTOHIDE_TIME,
    /**
     * 温度展示
     */
    DEFAULT_TEMPERATURE_WARNING_VALUE,
    /**
     * 温度危险值
     */
    DEFAULT_TEMPERATURE_DANGEROUS_VALUE,
    /**
     * 音量最大值
     */
    CUSTOM_VOL_MAX,
    /**
     * 定时开关机最大数量
     */
    TIMMING_POWER_ON_OFF_MAX,
    /**
     * 悬浮球配置，拖拽一次下拉出〇下  顺时钟 or逆时钟
     */
    DEFAULT_FLOATBALL_CONFIG,
    /**
     * 悬浮球效果选择
     */
    DEFAULT_NEW_FLOATBALL_STYLE,
    /**
     * 悬浮球自动隐藏时间
     */
    DEFAULT_FLOAT_BALL_HIDETIME,
    /**
     * SOURCE无信号跳源
     */
    APPOINT_SOURCE_NO_SIGNAL,
    /**
     * 全局设置无信号切换时前往桌面
     */
    NO_SIGNAL_JUMP_TYPE,
    /**
     * 上一个保存的Source
     */
    LAST_SOURCE_INDEX,
    /**
     * 光线传感器类型
     */
    LIGHT_SENSOR_MODULE_INDEX,
    /**
     * 保存的上一次源
     */
    SAVE_SOURCE_INDEX,
    /**
     * 节能之星eco模式  节能模式选择
     */
    ENERGY_STAR_ECO_MODE,
    /**
     * 节能之星eco模式100阶梯背光百分比
     */
    ENERGY_STAR_USER_MODE,
    /**
     * 节能之星eco模式节能背光
     */
    ENERGY_STAR_MIX_BACKLIGHT,
    /**
     * 节能之星eco模式最大背光
     */
    ENERGY_STAR_MAX_BACKLIGHT,
    /**
     * 节能之星eco自动调节背光数量
     */
    ENERGY_STAR_COUNT_NUMBER
}
