/*
 * Holds the string and integer constants shared by the MQTT messaging code: topic paths, message
 * type names, action names, QoS levels, and the Message.what codes that MqttClient posts to its
 * Handler. Command topics sit under /edu/cc/bs/cmd/ and status topics under /edu/cc/bs/status/,
 * and most of them end with a slash.
 */
package com.edu.centralcontrol.library.mqtt.utils;

public class MqttConstants {

    /**
     * These two prefixes are the parents of the command and status topics below. Unlike the other
     * constants they are not final, so they can be reassigned at run time and every reader sees
     * the change.
     */
    public static String TOPIC_SCR_CMD = "/edu/cc/bs/cmd/";
    public static String TOPIC_SCR_STATUS = "/edu/cc/bs/status/";
    public static final String TOPIC_HEARTBEAT = "/edu/cc/bs/cmd/heartbeat/";
    public static final String TOPIC_REMOTE = "/edu/cc/bs/cmd/remote/";
    public static final String TOPIC_COUNTDOWN = "/edu/cc/bs/cmd/countdown/";
    public static final String TOPIC_STATUS_BIND = "/edu/cc/bs/status/bind/";
    public static final String TOPIC_STATUS_LOCK = "/edu/cc/bs/status/lock/";
    public static final String TOPIC_LOCK = "/edu/cc/bs/cmd/lock/";
    public static final String TOPIC_TIMING = "/edu/cc/bs/cmd/timing/";
    public static final String TOPIC_STATUS = "/edu/cc/bs/status/bigscreen/";
    public static final String TOPIC_STATUS_CAMERA = "/edu/cc/bs/status/camera/";
    public static final String TOPIC_MSG = "/edu/cc/bs/cmd/msg/";
    public static final String TOPIC_INSTALL = "/edu/cc/bs/cmd/install/";
    public static final String TOPIC_UNINSTALL = "/edu/cc/bs/cmd/uninstall/";
    public static final String TOPIC_HOTSPOT = "/edu/cc/bs/cmd/hotspot/";
    public static final String TOPIC_EYE = "/edu/cc/bs/cmd/eye/";
    public static final String TOPIC_DEVICEINFO = "/edu/cc/bs/cmd/deviceinfo/";
    public static final String TOPIC_DEVICEINFO_BIG = "/edu/cc/bs/deviceinfo/bigscreen/";
    public static final String TOPIC_DEVICEINFO_HEARTBEAT = "/edu/cc/bs/cmd/heartbeat/deviceinfo/";
    public static final String TOPIC_MONITOR_HEARTBEAT = "/edu/cc/bs/cmd/heartbeat/monitor/";//监视器心跳
    public static final String TOPIC_MONITOR = "/edu/cc/bs/cmd/monitor/";
    public static final String TOPIC_FILEPUSH = "/edu/cc/bs/cmd/filepush/";
    public static final String TOPIC_USB = "/edu/cc/bs/cmd/usb/";
    public static final String TOPIC_SHOW_PUSH = "/edu/cc/bs/cmd/showpush/";
    public static final String TOPIC_RING = "/edu/cc/bs/cmd/ringing/";
    public static final String TOPIC_FRAME = "/edu/cc/bb/cmd/frame/";
    public static final String TOPIC_PWD = "/edu/cc/bs/cmd/pwd/";
    public static final String TOPIC_WAKEONLAN = "/edu/cc/bs/cmd/wakeonlan";
    public static final String TOPIC_SHOUT = "/edu/cc/bs/cmd/shout/";
    public static final String TOPIC_WALLPAPER = "/edu/cc/bs/cmd/wallpaper/";


    /**
     * Most type names equal the last segment of the matching topic, e.g. TOPIC_LOCK ends in lock
     * and TYPE_LOCK is lock. TYPE_RING is ringing, matching TOPIC_RING. TYPE_MESSAGE is message,
     * while TOPIC_MSG ends in msg. TYPE_STATUS and TYPE_CMD match the middle segments of the topic
     * paths.
     */
    public static final String TYPE_EYE = "eye";
    public static final String TYPE_HEARTBEAT = "heartbeat";
    public static final String TYPE_REMOTE = "remote";
    public static final String TYPE_COUNTDOWN = "countdown";
    public static final String TYPE_BIND = "bind";
    public static final String TYPE_TIMING = "timing";
    public static final String TYPE_LOCK = "lock";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_INSTALL = "install";
    public static final String TYPE_UNINSTALL = "uninstall";
    public static final String TYPE_HOTSPOT = "hotspot";
    public static final String TYPE_FILEPUSH = "filepush";
    public static final String TYPE_MONITOR = "monitor";
    public static final String TYPE_DEVICEINFO = "deviceinfo";
    public static final String TYPE_USB = "usb";
    public static final String TYPE_SHOW_PUSH = "showpush";
    public static final String TYPE_RING = "ringing";
    public static final String TYPE_PWD = "pwd";
    public static final String TYPE_STATUS = "status";
    public static final String TYPE_CMD = "cmd";
    public static final String TYPE_SHOUT = "shout";
    public static final String TYPE_WALLPAPER = "wallpaper";


    /**
     * Actions are plain strings, and some equal a type name; for example ACTION_LOCK and TYPE_LOCK
     * are both lock. A comparison against a bare string therefore only makes sense when the caller
     * knows which field of the payload it is reading.
     */
    public static final String ACTION_LOCK = "lock";
    public static final String ACTION_WAKE = "wake";
    public static final String ACTION_RESTSCREEN = "restscreen";
    public static final String ACTION_LIGHTSCREEN = "lightscreen";
    public static final String ACTION_ON = "on";
    public static final String ACTION_OFF = "off";
    public static final String ACTION_REBOOT = "reboot";
    public static final String ACTION_SHUTDOWN = "shutdown";
    public static final String ACTION_CONTROL = "control";
    public static final String ACTION_VOLUME = "volume";
    public static final String ACTION_BRIGHTNESS = "brightness";
    public static final String ACTION_START = "start";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_CLOSE = "close";
    public static final String ACTION_SET = "set";
    public static final String ACTION_SEND = "send";
    public static final String ACTION_END = "end";
    public static final String ACTION_ACK = "ack";
    public static final String ACTION_MODIFY = "modify";
    public static final String ACTION_DELETE = "delete";
    public static final String ACTION_CLEAN = "clean";
    public static final String ACTION_DISABLE = "disable";
    public static final String ACTION_RESTORE = "restore";
    public static final String ACTION_PUSH = "push";
    public static final String ACTION_UNLOCK = "unlock";




    /**
     * These follow the three MQTT delivery levels: 0 delivers at most once, 1 at least once, and 2
     * exactly once, with each higher level costing more handshakes.
     */
    public static final int QOS_HIGH = 2;//等级高
    public static final int QOS_MID = 1;//等级中
    public static final int QOS_LOW = 0;//等级低
    /**
     * These are the what codes of Messages sent to the Handler passed to MqttClient.bindMQTT. That
     * Handler should not use the same values for any of its other messages.
     */
    public static final int MSG_MQTT_MESSAGE_ARRIVED = 9527;//消息到达事件
    public static final int MSG_CONNECT_SUCCESS = 9528;//连接成功事件
    public static final int MSG_CONNECT_FAIL = 9529;//连接失败事件
    public static final int MSG_CONNECT_LOST = 9530;

}
