package com.edu.centralcontrol.library.util;

import android.os.Environment;

/**
 * Preference keys and paths of the library. The SP_* values are the same file and keys as
 * com.edu.wx.centralcontrol.util.Constants, so the library reads what the app saves.
 */
public class Constants {

    public static String SP_NAME = "control-2";
    public static String SP_WIDTH = "width";
    public static String SP_HEIGHT = "height";
    public static String SP_PWD = "password";

    /**
     * 中控下载文件的根目录（以 / 结尾），铃声在其下的 ring 目录
     */
    public static String CONTROL_DATA_PATH = Environment.getExternalStorageDirectory().getPath() + "/CentralControl/";

    /**
     * WebRTC 推流服务，由 Utils.setWebRtcServerAndPort 按保存的值设置
     */
    public static String WEBRTC_SERVER_PROTOCOL = "http";
    public static String WEBRTC_SERVER_ADDR = "";
    public static String WEBRTC_SERVER_PORT = "";
    /**
     * The stream host and "&stream=" are appended to this path by getWebrtcSdpApi.
     */
    public static String WEBRTC_SERVER_API = "/index/api/webrtc?type=push&app=";
}
