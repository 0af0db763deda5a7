/*
 * Holds the string keys used for stored settings and the relative server paths used by the request
 * classes. The fields are public static and not final, so any code can reassign them at runtime.
 */
package com.edu.wx.centralcontrol.util;

public class Constants {
    /**
     * The SP_ constants and the two IS_BIND constants are plain key strings. Each value must stay
     * unique among keys read from the same store, or two settings would overwrite each other.
     */
    public static String SP_NAME = "control-2";
    public static String SP_HEIGHT = "height";
    public static String SP_WIDTH = "width";
    public static String SP_ADDRESS = "address";
    public static String SP_ID = "senderId";
    public static String SP_PWD = "password";
    public static String SP_PLUG_ID = "plugid";
    public static String SP_SIZE_ID = "sizeid";
    public static String SP_TYPE_ID = "typeid";
    public static String SP_ROOM_ID = "roomid";
    public static String SP_ROOM_NAME = "roomname";
    public static String SP_FLOOR_NAME = "floorname";
    public static String SP_LAYER_NAME = "layername";
    public static String SP_BIND_ROOM_NAME = "bind_room";
    public static String SP_TOKEN = "token";
    public static String SP_TENANT_ID = "tenantId";
    public static String SP_SCHOOL_CODE = "school_code";
    public static String SP_ISPUBLIC = "isPublic";
    public static String SP_ISGENERAL_EDU = "isGeneral";
    public static String SP_MQTT_ADDRESS = "mqtt_address";
    public static String SP_MQTT_USERNAME = "mqtt_username";
    public static String SP_MQTT_PWD = "mqtt_password";
    public static String SP_WEBRTC_SERVER_ADDR = "webrtc_server_addr";
    public static String SP_WEBRTC_SERVER_PORT = "webrtc_server_port";
    public static String SP_WEBRTC_SERVER_PROTOCOL = "webrtc_server_protocol";
    public static String IS_BIND = "isBind";
    public static String IS_BIND_WIN = "isBindWin";

    /**
     * Paths are relative and start with a slash. USER_LOGIN, GET_SCHOOL_INFO,
     * GET_BLD_LEVEL_BY_BLDID, PUSH_FRAME and SERVER_MANAGER_LIST are the ones the request classes
     * in the net package use.
     */
    public static String USER_LOGIN = "/device/base/login/v1/record/login";
    public static String GET_SCHOOL_INFO = "/device/base/system/tenant/school/hero/get/school/info/by/code";
    public static String CHECK_SERVER_USABLE = "/device/base/login/v1/hero/test";
    /**
     * CHECK_SRSADDR_USABLE is the only path here outside the /device tree.
     */
    public static String CHECK_SRSADDR_USABLE = "/index/api/getThreadsLoad";
    public static String GET_DEVICE_TYPE = "/device/base/device/v1/getDevType";
    public static String GET_DEVICE_SIZE = "/device/base/device/v1/getDevSize";

    /**
     * The classroom, building and building-floor list paths share the /device/base/dict/data/v1
     * prefix.
     */
    public static String GET_CLASSROOM_BY_LEVELID = "/device/base/dict/data/v1/classroom/list";
    public static String GET_BLD_BY_SCHOOLID = "/device/base/dict/data/v1/building/list";
    public static String GET_BLD_LEVEL_BY_BLDID = "/device/base/dict/data/v1/building/floor/list";
    public static String GET_DEVICE_INFO = "/device/base/large/screen/v1/getInfoById";
    public static String OPERATE_DEVICE = "/device/base/large/screen/v1/pushLargescreen";
    public static String PUSH_FRAME = "/device/base/device/v1/hero/devPushFrame";
    public static String SERVER_MANAGER_LIST = "/device/base/dict/data/v1/hero/serverManagerList";
    public static String GET_APP_UPDATE_VERSION = "/device/app/control/devmanager/hero/v1/getupdate";
}
