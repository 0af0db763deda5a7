package com.talrarex.middleware.sdkprovider.contentprovider;

/**
 * Keys for string settings, such as source aliases, server addresses and package names.
 */
public enum EnumStringProvider {
    /**
     * OTA设置的服务器列表
     */
    OTA_SERVER_LIST,
    /**
     * 自定义服务器
     */
    OTA_CUSTOM_SERVER,
    /**
     * ATV 别名
     */
    CUSTOM_ATV_NAME,
    /**
     * DVBC 别名
     */
    CUSTOM_DVBC_NAME,
    /**
     * DTMBName
     */
    CUSTOM_DTMB_NAME,
    /**
     * CVBS1 别名
     */
    CUSTOM_CVBS1_NAME,
    /**
     * CVBS2 别名
     */
    CUSTOM_CVBS2_NAME,
    /**
     * VGA1 别名
     */
    CUSTOM_VGA1_NAME,
    /**
     * VGA2 别名
     */
    CUSTOM_VGA2_NAME,
    /**
     * YPBPR1 别名
     */
    CUSTOM_YPBPR1_NAME,
    /**
     * YPBPR2 别名
     */
    CUSTOM_YPBPR2_NAME,
    /**
     * HDMI1 别名
     */
    CUSTOM_HDMI1_NAME,
    /**
     * HDMI2 别名
     */
    CUSTOM_HDMI2_NAME,
    /**
     * HDMI3 别名
     */
    CUSTOM_HDMI3_NAME,
    /**
     * HDMI4 别名
     */
    CUSTOM_HDMI4_NAME,
    /**
     * HDMI5 别名
     */
    CUSTOM_HDMI5_NAME,
    /**
     * HDMI6 别名
     */
    CUSTOM_HDMI6_NAME,
    /**
     * FRONT HDMI1 别名
     */
    CUSTOM_F_HDMI1_NAME,
    /**
     * FRONT HDMI2 别名
     */
    CUSTOM_F_HDMI2_NAME,
    /**
     * DP1 别名
     */
    CUSTOM_DP1_NAME,
    /**
     * DP2 别名
     */
    CUSTOM_DP2_NAME,
    /**
     * OPS1 别名
     */
    CUSTOM_OPS1_NAME,
    /**
     * OPS2 别名
     */
    CUSTOM_OPS2_NAME,
    /**
     * ANDROID 别名
     */
    CUSTOM_ANDROID_NAME,
    /**
     * MEDIA2 别名
     */
    CUSTOM_MEDIA2_NAME,
    /**
     * SCART1 别名
     */
    CUSTOM_SCART1_NAME,
    /**
     * SCART2 别名
     */
    CUSTOM_SCART2_NAME,
    /**
     * DVBT 别名
     */
    CUSTOM_DVBT_NAME,
    /**
     * ATSC 别名
     */
    CUSTOM_ATSC_NAME,
    /**
     * DVBS 别名
     */
    CUSTOM_DVBS_NAME,
    /**
     * ISDB 别名
     */
    CUSTOM_ISDB_NAME,
    /**
     * USB_TYPEC 别名
     */
    CUSTOM_USB_TYPEC_NAME,
    /**
     * FRONT USB_TYPEC 别名
     */
    CUSTOM_F_USB_TYPEC_NAME,
    /**
     * SDM 别名
     */
    CUSTOM_SDM_NAME,
    /**
     * Source 描述
     */
    CUSTOM_NAME_INFO,
    /**
     * 体温传感器模块
     */
    TEMPERATURE_SENSOR_MODULE_NAME,
    /**
     * 设备名
     */
    DEVICE_NAME,
    /**
     * ap 后缀
     */
    DEF_AP_PASSWORD,
    /**
     * 预约
     */
    TIMER_SWITCH_LIST,
    /**
     * 手写批注二维码
     */
    WB_QRCODE_IP,
    /**
     * 批注笔触标签
     */
    WB_CLIP_PATH_LIST,
    /**
     * mqtt
     */
    LAUNCHER_MQTTSERVER_IP,
    /**
     * OTA Server
     */
    OTA_SERVER,
    /**
     * 时间格式
     */
    DATE_FORMAT,
    /**
     * 时间格式
     */
    TIME_FORMAT,
    /**
     * 计算器包名
     */
    LAUNCH_CALCULATOR_PACKNAME,
    /**
     * 浏览器包名
     */
    LAUNCH_BROWSER_PACKNAME,
    /**
     * 日历包名
     */
    LAUNCH_CALENDAR_PACKNAME,
    /**
     * 相册包名
     */
    LAUNCH_GALLERY_PACKNAME,
    /**
     * 多屏互动包名
     */
    LAUNCH_SCREENCAST_PACKNAME,
    /**
     * 悬浮球配置 getSystemPropertyValue("ro.factory.app.home","")
     */
    HOME_SCREEN_APPS,
    /**
     * 悬浮球隐藏时间
     */
    DEFAULT_KEYBALL_HIDE_TIME,
    /**
     * ap热点连接的客户端数量
     */
    SOFT_AP_CONNECTED_CLIENTS,
    /**
     * ap热点黑名单
     */
    SOFT_AP_BLOCKED_CLIENTS,
    /**
     * 主板白名单
     */
    FREEDOM_WHITE_LIST,
    /**
     * No description is given for this key; the trailing comma before the closing brace is valid
     * enum syntax.
     */
    SYSTEM_RUN_TIME_ALL,
}
