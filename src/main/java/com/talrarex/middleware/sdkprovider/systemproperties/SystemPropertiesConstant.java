/*
 * Collects the exact key strings of Android system properties as public static final String
 * constants, so other code can name a property through one shared symbol instead of repeating a
 * literal. The key's prefix decides its lifetime under Android's property rules: ro. keys cannot
 * change once set, persist. keys are saved and survive a reboot, sys. keys live only until the
 * next restart, and a few keys carry none of these prefixes. Several constants hold identical
 * strings, so two names can reach one property. Besides the keys, two mutable static long fields
 * hold values shared by all code in the process.
 */
package com.talrarex.middleware.sdkprovider.systemproperties;

/**
 * Every member is static and there is no instance state, so the class is only used by name. It is
 * not final and has no private constructor, so instances can be created but hold nothing. Each
 * String field is a compile-time constant, so javac copies its text into every class that
 * references it, and a changed key here reaches callers only after they are recompiled too.
 */
public class SystemPropertiesConstant {

    public static final String PPERSIST_SYS_BOOTLOG_ENABLE = "persist.sys.bootlog.enable";

    /**
     * This key, RO_SYS_BOOTSOURCEMODE_DEF and RO_DEFAULT_BOOT_SOURCE are three separate read-only
     * properties, and a value held under one is never returned by a read of another.
     */
    public static final String RO_SYS_SOURCEAUTOSWITCH_DEF = "ro.sys.sourceAutoSwitch.def";

    public static final String RO_SYS_BOOTSOURCEMODE_DEF = "ro.sys.bootSourceMode.def";

    public static final String RO_DEFAULT_BOOT_SOURCE = "ro.default.boot.source";

    /**
     * Property values are stored as text, so a flag such as this one means only what callers agree
     * its string means; the constant fixes the key, not the format of the value.
     */
    public static final String PERSIST_FORCE_AP_2G = "persist.xbh.force.ap2g";

    /**
     * Boot video and boot animation paths use two separate persist.xbh keys, and
     * PERSIST_VENDOR_BOOT_VIDEO further down is a third key under persist.vendor; setting one has
     * no effect on the others.
     */
    public static final String PERSIST_CONFIG_BOOT_VIDEO_PATH = "persist.xbh.bootvideo.path";

    public static final String PERSIST_CONFIG_BOOT_ANIMATION_PATH = "persist.xbh.bootanimation.path";

    public static final String PERSIST_USB_ONLY_ANDROID = "persist.xbh.usb.android";

    public static final String PERSIST_ECO_SCREEN_OFF = "persist.sys.eco.screen.off";

    /**
     * Holds the same key as PERSIST_SYS_STD_TOUCH_POINT, so a write through either name is seen by
     * reads through the other, and editing only one of the two strings would split them into two
     * properties.
     */
    public static final String PERSIST_STANDARD_TOUCH_POINT = "persist.sys.std_touch.point";

    public static final String PERSIST_SYS_USBENABLE = "persist.sys.usb.enable";

    public static final String PERSIST_OPS_TEST_LOCK = "persist.ops.test.lock";

    /**
     * Differs from PERSIST_XBH_USB_FOLLOW, whose key adds an xbh segment; these are two
     * independent properties despite the similar names.
     */
    public static final String PERSIST_USB_FOLLOW = "persist.usb.follow";

    public static final String PERSIST_USE_CUSTOM_TIMER = "persist.sys.use.custom_timer";

    public static final String PERSIST_SYS_MUTE_STATE = "persist.sys.mute.state";

    public static final String PERSIST_XBH_NAVIGATION_ENABLE = "persist.xbh.navigation.enable";

    public static final String PERSIST_CONFIG_FILE_MD5 = "persist.sys.config.md5";

    public static final String PERSIST_LOCKSCREEN_TIMEOUT = "persist.lockscreen.timeout";

    public static final String PERSIST_LCHD_SEND_KEY = "persist.xbh.lchd.sendkey";

    public static final String OPEN_WHITEBOARD_KEY = "persist.xbh.open.white.key";

    public static final String PERSIST_SYS_QRCODE_IP = "persist.sys.qrcode.ip";

    /**
     * This timeout key is separate from the enable flag in
     * PERSIST_SOURCE_NOSIGNAL_SHUTDOWN_ENABLE; the two are stored and read independently.
     */
    public static final String PERSIST_NOSGINAL_AUTO_SLEEP_TIME = "persist.xbh.nosignal.timeout";

    public static final String PERSIST_ETHERNET_IFACE = "persist.ethernet.iface";

    public static final String PERSIST_FACTORY_PMODE = "persist.xbh.factory.pmode";

    public static final String PERSIST_PRODUCT_XBH_DEVICE = "persist.product.xbh.device";

    public static final String PERSIST_PASS_THROUGH_AREA_ENABLE = "persist.sys.pass_through_area.enable";

    public static final String PERSIST_SYS_LAUNCH_CALCULATOR = "persist.sys.launch.calculator";

    public static final String PERSIST_SYS_LAUNCH_SCREENCAST = "persist.sys.launch.screencast";

    public static final String PERSIST_FIVE_ENABLE = "persist.sys.fivepress.enable";

    /**
     * This key uses a dotted fmtt.mode while SYS_FATTMODE_PROPERTY uses a joined fattmode; both
     * are sys. keys, so neither holds a value after a restart until something sets it again.
     */
    public static final String SYS_FMTTMODE_PROPERTY = "sys.lango.fmtt.mode";

    public static final String PERSIST_TWO_ENABLE = "persist.sys.twoswipe.enable";

    public static final String PERSIST_VENDOR_BOOT_VIDEO = "persist.vendor.media.bootvideo";

    public static final String PERSIST_SYS_LAUNCH_GALLERY = "persist.sys.launch.gallery";

    public static final String PERSIST_XBH_PIR_ENABLE = "persist.xbh.pir.enable";

    /**
     * One of four freeform size keys covering main and second sizes in portrait and landscape;
     * every combination has its own key, so code must pick the one matching both the size kind and
     * the orientation.
     */
    public static final String PERSIST_XBH_FREEFORM_MAIN_SIZE_PORTRAIT = "persist.xbh.freeform_main_size.portrait";

    /**
     * Shares its key with PERSIST_SYS_ERASER_MAX_WIDTH, so the two names are interchangeable for
     * reads and writes of the one property.
     */
    public static final String PERSIST_SYS_XBH_ERASER_MAX_WID = "persist.sys.xbh.eraser_max_wid";

    /**
     * Pairs with PERSIST_VOLUMEADD_TYPE; the minus and add settings are stored under separate
     * keys, so each must be set on its own.
     */
    public static final String PERSIST_VOLUMEMINUS_TYPE = "persist.volumeminus.type";

    public static final String PERSIST_XBH_APP_LOG_ENABLE = "persist.xbh.app_log.enable";

    public static final String PERSIST_DEFAULT_DEVICE_NAME = "persist.default.device.name";

    public static final String PERSIST_EYECARE_TYPE = "persist.eyecare.type";

    public static final String PERSIST_XBH_FREEFORM_SECOND_SIZE_LANDSCAPE = "persist.xbh.freeform_second_size.landscape";

    public static final String PERSIST_SYS_WIFI_AP_SUPPORT = "persist.sys.ap.support";

    /**
     * Same key as PERSIST_SYS_EVENTDRAW further down; both constants reach one property.
     */
    public static final String PERSIST_TOUCH_EVENTDRAW = "persist.sys.eventdraw";

    public static final String PERSIST_SHUTDOWN_ASK_OPTION = "persist.shutdown.ask.option";

    public static final String PERSIST_V53_UART_PATH = "persist.xbh.v53uart.path";

    public static final String PERSIST_XBH_FREEFORM_MAIN_SIZE_LANDSCAPE = "persist.xbh.freeform_main_size.landscape";

    /**
     * Has the same tail as RO_AUTOBACKLIGHT_THRESHOLDS but a persist. prefix, so the two are
     * different properties: this one can be rewritten and is kept across reboots, while the ro.
     * one cannot change once set.
     */
    public static final String PERSIST_AUTOBACKLIGHT_THRESHOLDS = "persist.autobacklight.thresholds";

    /**
     * Android init sets keys of the form init.svc. plus a service name to that service's current
     * state, such as running or stopped, so this key reports status rather than holding a setting.
     */
    public static final String INIT_SVC_TOUCH = "init.svc.touch";

    public static final String PERSIST_XBH_TWOFINGER_NEED_DOWN_WAKEUP = "persist.xbh.twofinger_need_down.wakeup";

    public static final String SYS_HOTKEY_INTERCEPT = "sys.hotkey.intercept";

    /**
     * Touch details are spread over differently prefixed keys, such as persist.xbh.touch.vendor
     * here, persist.product.touchType, persist.product.touch_MsgType and persist.xbh.touch.type;
     * none of them shares storage with another.
     */
    public static final String PERSIST_PRODUCT_TOUCHVENDOR = "persist.xbh.touch.vendor";

    public static final String PERSIST_LISTENALONE_STATUS = "persist.listenalone.status";

    public static final String PERSIST_PRODUCT_TOUCHTYPE = "persist.product.touchType";

    public static final String PERSIST_XBH_DATE_FORMAT = "persist.xbh.date.format";

    public static final String PERSIST_VOLUMEADD_TYPE = "persist.volumeadd.type";

    /**
     * This unsuffixed port key is separate from the ten numbered keys PERSIST_SYS_TTY_PATH_PORT0
     * through PORT9 further down; it is not the same property as port0.
     */
    public static final String PERSIST_SYS_TTY_PATH_PORT = "persist.xbh.tty.path.port";

    public static final String PERSIST_SYS_STANDARD_BIG_SMALL_ENABLE = "persist.sys.standard.big_small.enable";

    /**
     * The touch serial port's settings live under three keys: this baud rate, the path in
     * PERSIST_TOUCH_UART_PATH, and the enable flag in PERSIST_TP_UART_ENABLE, whose key says tp
     * rather than touchuart.
     */
    public static final String PERSIST_BAUDRATE_TOUCH_UART = "persist.xbh.touchuart.baudrate";

    public static final String PERSIST_OPS_ON_ONBOOT = "persist.ops.on.onboot";

    public static final String PERSIST_AUTO_CONTROL_VOLUME = "persist.auto.control.volume";

    public static final String PERSIST_XBH_TWOFINGER_SLEEP = "persist.xbh.twofinger.sleep";

    public static final String PERSIST_SETUPWIZARD_COMPLETE = "persist.setupwizard.complete";

    public static final String PERSIST_WENXIANG_TOUCH = "persist.is.wenxiang.touch";

    /**
     * Right, left and general slidebar visibility each have a key: this one,
     * PERSIST_PRODUCT_SLIDEBARISVISIBLELEFT and PERSIST_PRODUCT_SLIDEBARIS_VISIBLE, whose key has
     * a dot before visible, so the three never collide.
     */
    public static final String PERSIST_PRODUCT_SLIDEBARISVISIBLERIGHT = "persist.product.slidebarisvisibleright";

    public static final String PERSIST_IS_ALREADY_REPLACE_AQ = "persist.is.already.replace.aq";

    public static final String PERSIST_SERIAL_TP_PROCESS_MODE = "persist.xbh.serialtpdata.processmode";

    public static final String SYS_FATTMODE_PROPERTY = "sys.lango.fattmode";

    public static final String PERSIST_CUSTOM_OPS_SAVE = "persist.custom.ops.save";

    public static final String PERSIST_SMT_CHANGESOURCE_AUTO = "persist.smt.changesource.auto";

    public static final String PERSIST_SERIAL_OPS_PROCESS_MODE = "persist.xbh.serialopsdata.processmode";

    public static final String PERSIST_XBH_FREEFORM_SECOND_SIZE_PORTRAIT = "persist.xbh.freeform_second_size.portrait";

    public static final String PERSIST_SCREEN_MUTE = "persist.sys.screen.mute";

    public static final String PERSIST_KEY_SOFTAP_LIMIT = "persist.sys.softap.limit";

    public static final String PERSIST_TOUCH_UART_PATH = "persist.xbh.touchuart.path";

    /**
     * Same string as PERSIST_CHANGE_SOURCE_AUTO, so either constant names the one property;
     * PERSIST_SMT_CHANGESOURCE_AUTO, with its smt segment, is a different key.
     */
    public static final String PERSIST_CHANGESOURCE_AUTO = "persist.changesource.auto";

    public static final String NET_MODULE_TYPE = "net.module.type";

    public static final String PERSIST_TOUCH_MSG_TYPE = "persist.product.touch_MsgType";

    public static final String PERSIST_SDM_ON_ONBOOT = "persist.sdm.on.onboot";

    public static final String PERSIST_XBH_FATT_STOPAGING = "persist.sys.xbh.fatt.stopaging";

    public static final String PERSIST_XBH_SCHEDULE_SOURCE_ID = "persist.xbh.schedule.sourceid";

    public static final String PERSIST_HARDWARE_WAKEUP = "persist.hardware.wakeup";

    public static final String PERSIST_LAUNCHER_MARQUEE_TYPE = "persist.launcher.marquee.type";

    public static final String PERSIST_ENABLE_ORIGINAL_HANDWRITING = "persist.enable.original.handwriting";

    public static final String PERSIST_PRODUCT_SLIDEBARISVISIBLELEFT = "persist.product.slidebarisvisibleleft";

    /**
     * Both resume keys use the sys. prefix, so their values do not survive a reboot and are absent
     * after startup until set again.
     */
    public static final String SYS_SOURCEMENU_RESUME = "sys.sourcemenu.resume";

    public static final String SYS_CONTROLPANEL_RESUME = "sys.controlpanel.resume";

    public static final String PERSIST_PROP_TOUCH_WAKEUP_SLEEPING_SYSTEM = "persist.xbh.touchwakeup.enable";

    public static final String PERSIST_XBH_PROJECT_ID = "persist.xbh.projectid";

    public static final String PERSIST_REQUEST_SET_NETWORK = "persist.request.set.network";

    public static final String PERSIST_BACKLIGHT_MODE = "persist.sys.backlight_mode";

    public static final String PERSIST_BACKLIGHT_DEFAULT = "persist.xbh.backlight.default";

    public static final String PERSIST_OPS_PLUGIN_AUTO_POWER_TIME = "persist.sys.ops.plugin.auto.power.time";

    public static final String PERSIST_TIMEOUT_OPS_SHUTDOWN = "persist.timeout.ops.shutdown";

    public static final String SYS_XBH_TIMER_TIME = "sys.xbh.timer.time";

    public static final String PERSIST_PANEL_INDEX = "persist.xbh.panel.index";

    public static final String PERSIST_SYS_WB_SHOW_SIMPLEMODE = "persist.sis.wb.show.simplemode";

    public static final String PERSIST_ENABLE_HDMI_OUT_SETTING = "persist.enable.hdmi.out.setting";

    public static final String PERSIST_CHILD_TYPE = "persist.child.type";

    public static final String PERSIST_SYS_AGING_TARGET_TIME = "persist.sys.aging.targetTime";

    public static final String SYS_CHILDLOCK_CONFIRM_SHOWING = "sys.childlock.confirm.showing";

    public static final String SYS_LOCKPAGE = "sys.product.lockpage";

    public static final String PERSIST_RECORD_TYPE = "persist.record.type";

    public static final String PERSIST_OPS_PLUGIN_AUTO_POWER_ON = "persist.sys.ops.plugin.auto.power";

    public static final String PERSIST_PRODUCT_SLIDEBARANIMATION = "persist.product.slidebarAnimation";

    /**
     * Property keys are matched as exact strings, so the upper-case part of this key, like
     * mixed-case keys such as persist.product.touchType, must keep this exact capitalisation.
     */
    public static final String RO_LANGO_SOURCE_HDMI4 = "ro.lango.SOURCE_HDMI4";

    public static final String SYS_KEYGUARD_SHOW = "sys.xbh.keyguard.show";

    public static final String KEY_ALONE_LISTEN_ENABLE = "persist.alone.listen.enable";

    public static final String PERSIST_XBH_TIME_FORMAT = "persist.xbh.time.format";

    public static final String PERSIST_TP_UART_ENABLE = "persist.xbh.tp.enable";

    public static final String PERSIST_CUSTOM_LIGHT_SAVE = "persist.custom.light.save";

    public static final String PERSIST_OPS_DELETE_POWER_OFF = "persist.ops.delete.power.off";

    /**
     * The package and activity keys from here through RO_PACKAGE_WHITEBOARD are all read-only, so
     * their values stay fixed for the running system and code can only read them.
     */
    public static final String RO_PACKAGE_SETTING = "ro.package.setting";

    public static final String RO_PACKAGE_ANNOTATION = "ro.package.annotation";

    public static final String RO_PACKAGE_SCREENLOCK = "ro.package.screenlock";

    public static final String RO_ACTIVITY_WHITEBOARD = "ro.activity.whiteboard";

    public static final String RO_ACTIVITY_SCREENLOCK = "ro.activity.screenlock";

    public static final String RO_PACKAGE_WHITEBOARD = "ro.package.whiteboard";

    public static final String PERSIST_SERIALPORT_V53_ENABLE = "persist.xbh.v53uart.enable";

    /**
     * The five single-click button keys each extend persist.sys.click_one_key, which
     * PERSIST_SYS_CLICK_ONE_KEY holds as a key of its own; setting that shorter key changes none
     * of these.
     */
    public static final String VOLUME_UP_PHYSICAL_BUTTON_CLICK = "persist.sys.click_one_key.volume.up";

    public static final String VOLUME_DOWN_PHYSICAL_BUTTON_CLICK = "persist.sys.click_one_key.volume.down";

    public static final String HOME_PHYSICAL_BUTTON_CLICK = "persist.sys.click_one_key.home";

    public static final String BACK_PHYSICAL_BUTTON_CLICK = "persist.sys.click_one_key.back";

    public static final String SETTINGS_PHYSICAL_BUTTON_CLICK = "persist.sys.click_one_key.settings";

    /**
     * Baud rate keys follow persist.xbh.<port>uart.baudrate for the v53, ext mic, ops, rs232 and
     * touch ports, but other keys of the same ports do not share one pattern, so build no key by
     * pattern and use the constants.
     */
    public static final String PERSIST_BAUDRATE_V53_UART = "persist.xbh.v53uart.baudrate";

    public static final String PERSIST_BAUDRATE_EXT_MIC_UART = "persist.xbh.extmicuart.baudrate";

    public static final String PERSIST_BAUDRATE_OPS_UART = "persist.xbh.opsuart.baudrate";

    public static final String PERSIST_BAUDRATE_RS232_UART = "persist.xbh.rs232uart.baudrate";

    public static final String PERSIST_TOUCH_TYPE_NAME = "persist.xbh.touch.type";

    public static final String PERSIST_VERSION_TOUCH = "persist.xbh.version.touch";

    public static final String PERSIST_OPS_UART_ENABLE = "persist.xbh.opsuart.enable";

    public static final String PERSIST_MANUAL_BACKLIGHT = "persist.manual.backlight";

    public static final String PERSIST_SERIALPORT_EXTMIC_ENABLE = "persist.xbh.extmicuart.enable";

    public static final String PERSIST_SYSTEM_HUAXIN_ORIGIN_TOUCH_TYPE = "persist.touch.origin.huaxin.uart";

    public static final String PERSIST_HDMI_HIDE = "persist.xbh.factoryHdmi.hide";

    /**
     * Android sets sys.boot_completed to 1 once boot has finished; as a sys. key it is unset again
     * at every restart until boot completes.
     */
    public static final String SYS_BOOT_COMPLETED = "sys.boot_completed";

    public static final String PROPERTIES_USER_NAME = "persist.sys.username";

    public static final String TEMP_DISABLE_TOUCH_INDUCTION = "temp.disable.touch.induction";

    public static final String PERSIST_BLUELIGHT_FILTER_LEVEL = "persist.bluelight.filter.level";

    /**
     * One of only two fields here that are neither final nor constant; it is a process-wide static
     * long that starts at 0 and holds whatever code in the process last assigned, seen by every
     * reader.
     */
    public static long volumeTime;

    /**
     * Same kind of mutable static long as volumeTime but kept separately: it also starts at 0, and
     * assigning one leaves the other unchanged.
     */
    public static long brightTime;

    /**
     * Differs from PERSIST_SYS_SIM_TOUCH_POINT on the next key only in std versus sim, so those
     * are two properties, while this one duplicates PERSIST_STANDARD_TOUCH_POINT.
     */
    public static final String PERSIST_SYS_STD_TOUCH_POINT = "persist.sys.std_touch.point";

    public static final String PERSIST_SYS_SIM_TOUCH_POINT = "persist.sys.sim_touch.point";

    public static final String SYS_BLANK_SCREEN_ENABLE = "sys.blankscreen.enable";

    public static final String PERSIST_SYS_TIMEZONE = "persist.sys.timezone";

    /**
     * The numbered keys run from port9 down to port0 and differ only in their last digit, so code
     * choosing a port by number must map each index to its matching constant.
     */
    public static final String PERSIST_SYS_TTY_PATH_PORT9 = "persist.xbh.tty.path.port9";

    public static final String PERSIST_SYS_TTY_PATH_PORT8 = "persist.xbh.tty.path.port8";

    public static final String PERSIST_SYS_TTY_PATH_PORT7 = "persist.xbh.tty.path.port7";

    public static final String PERSIST_SYS_TTY_PATH_PORT6 = "persist.xbh.tty.path.port6";

    public static final String PERSIST_SYS_TTY_PATH_PORT5 = "persist.xbh.tty.path.port5";

    public static final String PERSIST_SYS_TTY_PATH_PORT4 = "persist.xbh.tty.path.port4";

    public static final String PERSIST_SYS_TTY_PATH_PORT3 = "persist.xbh.tty.path.port3";

    public static final String PERSIST_SYS_TTY_PATH_PORT2 = "persist.xbh.tty.path.port2";

    public static final String PERSIST_SYS_TTY_PATH_PORT1 = "persist.xbh.tty.path.port1";

    public static final String PERSIST_SYS_TTY_PATH_PORT0 = "persist.xbh.tty.path.port0";

    /**
     * Finger size thresholds use persist.threshold.finger_ keys, while pencil thresholds add big
     * or small, as in persist.threshold.big.pencil_width; width and height are separate keys in
     * each case.
     */
    public static final String PERSIST_THRESHOLD_FINGER_HEIGHT = "persist.threshold.finger_height";

    public static final String PERSIST_THRESHOLD_FINGER_WIDTH = "persist.threshold.finger_width";

    public static final String SYS_OTA_BOOT_FIRST = "sys.ota.boot.first";

    public static final String RO_DHCPPATCH_OPEN = "ro.dhcppatch.open";

    public static final String PERSIST_SYSTEM_TOUCH_TYPE = "persist.xbh.system.touch.keshi";

    public static final String PERSIST_SYSTEM_TOUCH_E30_NOTXBH = "persist.xbh.system.e30.not";

    public static final String PERSIST_SYSTEM_RUN_TIME_ALL = "persist.xbh.system_run_time";

    public static final String PERSIST_HALL_TYPE = "persist.xbh.hall.type";

    public static final String SYS_SN_EDID = "sys.xbh.burn.sn_edid";

    public static final String SYS_SCREENRECORDER_SOUNDMODE = "sys.xbh.screenrecoder.soundmode";

    public static final String PERSIST_SYS_XBH_ERASER_HEIGHT = "persist.sys.xbh.eraser_height";

    public static final String PERSIST_SYS_XBH_ERASER_WIDTH = "persist.sys.xbh.eraser_width";

    /**
     * Path and enable for rs232 use persist.xbh.rs232., but its baud rate key is
     * persist.xbh.rs232uart.baudrate and its process mode is
     * persist.xbh.serialrs232data.processmode.
     */
    public static final String PERSIST_RS232_UART_PATH = "persist.xbh.rs232.path";

    public static final String PERSIST_RS232_UART_ENABLE = "persist.xbh.rs232.enable";

    public static final String PERSIST_SERIAL_RS232_PROCESS_MODE = "persist.xbh.serialrs232data.processmode";

    public static final String PERSIST_SYS_ERASER_MAX_WIDTH = "persist.sys.xbh.eraser_max_wid";

    public static final String PERSIST_THRESHOLD_BIG_PENCIL_WIDTH = "persist.threshold.big.pencil_width";

    public static final String SYS_POWER_POWERDIALOGSHOW = "sys.power.PowerDialogShow";

    public static final String PERSIST_THRESHOLD_SMALL_PENCIL_WIDTH = "persist.threshold.small.pencil_width";

    public static final String SYS_FORCE_EXIT_BOOTANIMATION = "sys.force.exit.bootAnimation";

    public static final String PERSIST_STANDBY_TIMEOUT = "persist.standby.timeout";

    public static final String PERSIST_STANDBY_ENABLE = "persist.standby.enable";

    public static final String PERSIST_XBH_STANDBY_TEMP = "persist.xbh.standby.temp";

    public static final String PERSIST_XBH_WARNING_TEMP = "persist.xbh.warning.temp";

    public static final String PERSIST_TEMPTHRESHOLD_ENABLEFAN = "persist.tempThreshold.enableFan";

    public static final String PERSIST_CHANGE_SOURCE_AUTO = "persist.changesource.auto";

    /**
     * The simple eraser factor sits under persist.simple. while PERSIST_SYS_XBH_ERASER_FACTOR sits
     * under persist.sys.xbh., so they are two values, not one.
     */
    public static final String PERSIST_SIMPLE_ERASER_FACTOR = "persist.simple.eraser_factor";

    public static final String PERSIST_SYS_XBH_ERASER_FACTOR = "persist.sys.xbh.eraser_factor";

    public static final String PERSIST_SOURCE_TYPE = "persist.source.type";

    public static final String PERSIST_SYS_TOUCH_STATUE_CONTROL_ENABLE = "persist.sys.touch_control.enable";

    public static final String PERSIST_EXTMIC_UART_PATH = "persist.xbh.extmicuart.path";

    public static final String PERSIST_SOUND_AMP_MODE = "persist.sound.amp.mode";

    public static final String SYS_DP_RES_STATUS = "sys.dp.res.status";

    public static final String RO_PRODUCT_CUSTOMER_CODE = "ro.product.customer.code";

    public static final String RO_PRODUCT_CUSTOMER_MODEL = "ro.product.customer.model";

    public static final String PERSIST_SYS_DEFSUBJECT = "persist.sys.defsubject";

    /**
     * Same string as PERSIST_SYS_LAUNCH_SCREENCAST; both names reach a single property.
     */
    public static final String PERSIST_SUS_LAUNCH_SCREENCAST = "persist.sys.launch.screencast";

    public static final String SYS_ETH_MAC = "sys.eth.mac";

    public static final String PERSIST_SYS_ONLYTV = "persist.sys.onlytv";

    public static final String PERSIST_XBH_FIVEFINGER_SLEEP = "persist.xbh.fivefinger.sleep";

    public static final String PROPERTY_LOCK_MODE_TIMEOUT = "persist.xbh.no.operation.lock.timeout";

    public static final String SYS_KEY_LOCK_MODE = "sys.key.lock.mode";

    public static final String PERSIST_PRODUCT_CHILDLOCK_CONFIRM = "persist.product.childLock.confirm";

    public static final String PERSIST_PRODUCT_CHILDLOCK = "persist.product.childLock";

    public static final String RO_BUILD_DATE_VER = "ro.build.date.ver";

    /**
     * Five read-only keys hold a code for each of the custom, auto, eco, dynamic and standard
     * modes; each is fixed once set, so runtime code can read them but not reassign them.
     */
    public static final String RO_BACKLIGHTMODE_CUSTOM_CODE = "ro.sys.dmode.custom.code";

    public static final String RO_BACKLIGHTMODE_AUTO_CODE = "ro.sys.dmode.auto.code";

    public static final String RO_BACKLIGHTMODE_ECO_CODE = "ro.sys.dmode.eco.code";

    public static final String RO_BACKLIGHTMODE_DYNAMIC_CODE = "ro.sys.dmode.dynamic.code";

    public static final String RO_BACKLIGHTMODE_STANDARD_CODE = "ro.sys.dmode.standard.code";

    public static final String PERSIST_SYS_NAVI_AUTOHIDE = "persist.sys.navi.autohide";

    public static final String PERSIST_SYS_NAVI_AUTOHIDE_TIME = "persist.sys.navi.autohide.time";

    /**
     * Holds the same string as PERSIST_SYS_NAVI_AUTOHIDEMODEL on the next key, so both names
     * address the one autohide model property.
     */
    public static final String PERSIST_SYS_NAVI_AUTOHIDEMODLE = "persist.sys.navi.autohidemodel";

    public static final String PERSIST_SYS_NAVI_AUTOHIDEMODEL = "persist.sys.navi.autohidemodel";

    public static final String RO_SYS_CODE_VERSION = "ro.sys.code.version";

    public static final String PERSIST_SYS_DISABLETV = "persist.sys.disabletv";

    public static final String PERSIST_SYS_STANDARD_MODE = "persist.sys.standard_mode";

    public static final String PERSIST_SYS_OFFBLACKBOARDLIGHT = "persist.sys.offblackboardlight";

    public static final String RO_PRODUCT_CHIP_TYPE = "ro.product.chip.type";

    public static final String PERSIST_AGING_MODE_ONLY_FATT = "persist.sys.xbh.agingmode.onlyfatt";

    public static final String RO_AGING_COLOR_SWITCH_TIME = "ro.aging.color.switch.time";

    public static final String SYS_COMPASS_ISOPEN = "sys.compass.isopen";

    public static final String PERSIST_SYS_FREEZE_CTRL_ENABLE = "persist.xbh.freeze.ctrl.enable";

    public static final String RO_PRODUCT_CUSTOMER_VER = "ro.product.customer.ver";

    public static final String RO_SYSTEM_BUILD_TYPE = "ro.system.build.type";

    public static final String PERSIST_CONTROLFAN_CHECKCOUNT = "persist.controlFan.checkCount";

    public static final String PERSIST_SYS_EVENTDRAW = "persist.sys.eventdraw";

    /**
     * Differs from PERSIST_SYS_HDMIOUT_ENABLE in prefix and spelling: this sys. key is cleared at
     * reboot, while the persist. one is kept.
     */
    public static final String SYS_HDMI_OUT_ENABLE = "sys.hdmiout.enable";

    public static final String PERSIST_SYS_SHUTDOWN_ENABLE = "persist.xbh.shutdown.enable";

    public static final String PERSIST_SYS_SLEEP_TIMEOUT = "persist.xbh.sleep.timeout";

    public static final String PERSIST_SYS_SHUTDOWN_TIMEOUT = "persist.xbh.shutdown.timeout";

    /**
     * The ops and sdm skip flags are sys. keys that are cleared at reboot, and they are separate
     * from the persist. keys PERSIST_OPS_ON_ONBOOT and PERSIST_SDM_ON_ONBOOT.
     */
    public static final String SYS_SKIP_OPS_STATUS = "sys.xbh.skip.ops_status";

    public static final String SYS_SKIP_SDM_STATUS = "sys.xbh.skip.sdm_status";

    public static final String PERSIST_SYS_SINGLEUSBTOUCH = "persist.sys.singleUsbTouch";

    public static final String PERSIST_SYS_PALMTOUCHTYPE = "persist.sys.palmtouchtype";

    public static final String SYS_RECORDER_STATUS = "sys.recorder.status";

    public static final String PERSIST_SYS_TOUCHLIB = "persist.sys.TouchLib";

    public static final String PERSIST_SOURCE_LOST_SWITCH_PROPERTY = "persist.sys.source.lost.switch";

    public static final String RO_POWER_LIMIT_BACKLIGHT_VALUE = "ro.power.limit.backlight_value";

    public static final String RO_AUTOBACKLIGHT_THRESHOLDS = "ro.autobacklight.thresholds";

    public static final String RO_XBH_FIRMWARE_VERSION = "ro.xbh.firmware.version";

    public static final String PERSIST_SETTING_TYPE = "persist.setting.type";

    public static final String SYS_USB_SWITCH_STATUS = "sys.usb.switch.status";

    /**
     * Default access point name and password come from read-only keys, so they keep the value they
     * got when first set and cannot be updated at runtime.
     */
    public static final String RO_PRODUCT_DEF_AP_NAME = "ro.product.def.ap_name";

    public static final String RO_PRODUCT_DEF_AP_PASSWORD = "ro.product.def.ap_password";

    public static final String PERSIST_NETWORK_SHARING_SUPPORT = "persist.network.share.support";

    public static final String PERSIST_NETWORK_SHARING_ENABLE = "persist.network.share.enable";

    public static final String PERSIST_XBH_USB_FOLLOW = "persist.xbh.usb.follow";

    public static final String PERSIST_OPS_DEVICE_TYPE = "persist.ops.device.type";

    public static final String PERSIST_SOURCE_NOSIGNAL_SHUTDOWN_ENABLE = "persist.xbh.nosig.std.enable";

    public static final String PERSIST_SYS_INSTALLAPK_ENABLE = "persist.sys.installapk.enable";

    public static final String PERSIST_SYS_HDMIOUT_ENABLE = "persist.sys.hdmiout.enable";

    public static final String PERSIST_AGING_MODE = "persist.sys.xbh.agingmode";

    public static final String RO_AUTO_LIGHT_USER_PROTOCOL = "ro.auto.light.user.protocol";

    public static final String PERSIST_SYS_SCREEN_OFFSET_ENABLE = "persist.xbh.screenoffset.enable";

    public static final String PERSIST_SYS_SCREEN_OFFSET_VALUE = "persist.xbh.screenoffset.value";

    public static final String PERSIST_SYS_BLACK_APPS_CAMERA = "persist.sys.black.apps.camera";

    public static final String PERSIST_XBH_COLOR_GAIN = "persist.xbh.color.gain";

    public static final String RO_BACKLIGHT_AUTO = "ro.backlight.auto";

    public static final String RO_NAVITIMER_ALARM_SOUND = "ro.navitimer.alarm.sound";

    public static final String RO_BACKLIGHT_AUTO_UI_ENABLE = "ro.backlight.auto.ui.enable";

    public static final String RO_DEFAULT_TIME_FORMAT = "ro.default.time.format";

    public static final String PERSIST_SYS_DEFAULT_HOME_SOURCE = "persist.xbh.default.homesource";

    public static final String PERSIST_SYS_CMDDELAYTIME = "persist.sys.cmdDelayTime";

    public static final String RO_PRODUCT_BOARD_TYPE = "ro.product.board.type";

    public static final String RO_PRODUCT_OTA_SERVER = "ro.product.ota.server";

    public static final String AUDIO_VOLUME_SHOW_UI_FLAG = "audio.volume.show_ui.flag";

    /**
     * This value has no dots and none of the ro., persist. or sys. prefixes, so the lifetime rules
     * those prefixes carry say nothing about it.
     */
    public static final String ENABLE_MUTE_BY_OFF_BLACK_BOARD = "enableMuteByOffBlackBoard";

    public static final String PERSIST_AUTOSWITCH_USERBACKLIGHTMODE = "persist.autoswitch.userbacklightmode";

    public static final String PERSIST_OPS_UART_PATH = "persist.xbh.opsuart.path";

    public static final String PERSIST_PRODUCT_SLIDEBARIS_VISIBLE = "persist.product.slidebaris.visible";

    public static final String PERSIST_PRODUCT_SLIDEBARSWITCHON = "persist.product.slidebarswitchON";

    public static final String PERSIST_SYS_AGING_VIDEO = "persist.sys.aging.video";

    public static final String PERSIST_SYS_BLUELIGHT_FILTER_ENABLE = "persist.sys.bluelightfilter.enable";

    public static final String PERSIST_SYS_CLICK_ONE_KEY = "persist.sys.click_one_key";

    public static final String PERSIST_SYS_DISPLAY_4K2K = "persist.sys.display.4k2k";

    public static final String PERSIST_SYS_LAUNCH_BROWSER = "persist.sys.launch.browser";

    public static final String PERSIST_SYS_LAUNCH_CALENDAR = "persist.sys.launch.calendar";

    /**
     * The long-click key is independent of PERSIST_SYS_CLICK_ONE_KEY and of the five single-click
     * button keys.
     */
    public static final String PERSIST_SYS_LONG_CLICK_ONE_KEY = "persist.sys.long_click_one_key";

    public static final String PERSIST_SYS_POWER_EVENT = "persist.sys.power.event";

    public static final String PERSIST_SYS_SUPPORT_MULTIUSER = "persist.sys.support.multiuser";

    public static final String PERSIST_SYS_THREE_FINGER_GESTURES = "persist.xbh.threefinger.gestures";

    public static final String PERSIST_SYS_TOUCH_INDUCTION_ENABLE = "persist.xbh.touch_induction";

    public static final String PERSIST_SYS_WB_MAX_NUM = "persist.sys.wb.max.num";

    public static final String PERSIST_SYS_WIFI2_SUPPORT = "persist.sys.wifi2.support";

    /**
     * Access point settings are split over persist.sys.ap.support, persist.sys.ap.enable,
     * persist.xbh.ap.share.enable and persist.sys.softap.limit, with network sharing under
     * persist.network.share.; each is its own property.
     */
    public static final String PERSIST_SYS_WIFI_AP_ENABLE = "persist.sys.ap.enable";

    public static final String PERSIST_SYS_WIFI_AP_SHARE_ENABLE = "persist.xbh.ap.share.enable";

    public static final String PERSIST_THREE_ENABLE = "persist.sys.threepress.enable";

    public static final String PERSIST_THRESHOLD_BIG_PENCIL_HEIGHT = "persist.threshold.big.pencil_height";

    public static final String PERSIST_THRESHOLD_SMALL_PENCIL_HEIGHT = "persist.threshold.small.pencil_height";

    public static final String PERSIST_XBH_APP_CATCH_ENABLE = "persist.xbh.app_catch.enable";

    public static final String PERSIST_XBH_APP_LOGFILE_ENABLE = "persist.xbh.app_logfile.enable";

    public static final String PERSIST_XBH_FLOATBALL_ENABLE = "persist.xbh.floatball.enable";

    /**
     * Ends the class with a key under system., another prefix outside the ro., persist. and sys.
     * groups.
     */
    public static final String SYSTEM_DRAWBOARD_ACTIVITY_ISSHOW = "system.drawboard_activity.isshow";
}
