package com.obnetec.system.service.aidl;

/**
 * String keys for DataInfo requests. A caller puts a category from a nested class such as System
 * or Display in DataInfo.type, a verb such as GET or SET in action, and an operation name or
 * Enable/Disable in value. Both ends must agree on the literal text, so changing a value here
 * breaks any peer that still sends the old string.
 */
public class DataAction {
    // action
    public static final String GET = "get";
    public static final String SET = "set";
    public static final String REGISTER = "register";
    public static final String UNREGISTER = "unregister";
    // value
    public static final String Enable = "1";
    public static final String Disable = "0";

    //system
    public static class System {
        /**
         * Category names for DataInfo.type. Several keys, such as DATEITME and ITMEZONE, are
         * spelled differently from their values. Callers use the constant name and the peer sees
         * the value, so the two spellings must not be "corrected" to match.
         */
        public static final String KEYCODE = "keyCode";
        public static final String SCREEN = "screen";
        public static final String SCREENOFF = "ScreenOff";
        public static final String DEVICE = "device";
        public static final String ADB = "adb";
        public static final String POWER = "power";
        public static final String APP = "app";
        public static final String USB = "usb";
        /**
         * The constant name is transposed but the string sent is "datetime". Only the value
         * reaches the peer.
         */
        public static final String DATEITME = "datetime";
        public static final String ITMEZONE = "timeZone";
        public static final String LANGUAGE = "language";
        public static final String IME = "ime";
        public static final String TEMP = "temperature";
        /**
         * Menu, Firewall and PowerKeyLED share their names with nested classes below. From
         * outside, System.Menu is this string, while DataAction.Menu is the class.
         */
        public static final String Menu = "menu";
        public static final String THEME = "theme";
        public static final String Firewall = "Firewall";
        public static final String TIMING = "timing";
        public static final String SIGNAL = "signal";
        public static final String RECOVERY = "recovery";
        public static final String PowerKeyLED = "powerKeyLED";
    }

    //display
    public static class Display{
        public static final String RESOLUTION = "resolution";
        public static final String PICTURE = "picture";
        public static final String COLOR = "color";
        public static final String ZOOM = "zoom";
        public static final String BRIGHTNESS = "brightness";
        public static final String NR = "nr";
        public static final String MEMC = "memc";
        public static final String DCI = "dci";
        public static final String HDR = "hdr";
    }

    //screen_rec
    public static class ScreenRec{
        /**
         * These keys mix a category string with operation strings in one class. Which one goes in
         * type and which in action is decided by the receiving side.
         */
        public static final String SCREENREC = "screenRec";
        public static final String screenRecStart = "screenRecStart";
        public static final String screenRecStop = "screenRecStop";
    }

    //audio
    public static class Audio{
        public static final String VOLUME = "volume";
        public static final String mute="mute";
        public static final String unmute="unmute";
    }

    //net
    public static class Net{
        public static final String WIFI = "wifi";
        public static final String ETH = "eth";
        public static final String AP = "ap";
        /**
         * Each get* operation returns one field of the current connection. The setDhcp and
         * setStatic operations switch how that address is obtained.
         */
        public static final String getDns1 = "getDns1";
        public static final String getDns2 = "getDns2";
        public static final String getGateway = "getGateway";
        public static final String getMac = "getMac";
        public static final String getMode = "getMode";
        public static final String getIpAddress = "getIpAddress";
        public static final String getNetmask = "getNetmask";

        public static final String setDhcp="setDhcp";
        public static final String setStatic="setStatic";
    }

    /**
     * Operation names used with the System.KEYCODE category. The *_state entries query the current
     * setting, and the paired *_control or enable/disable entries change it.
     */
    public static class KeyCode {
        // key
        public static final String ir_state = "ir_state";
        public static final String ir_control = "ir_control";
        public static final String keypad_state = "keypad_state";
        public static final String keypad_control = "keypad_control";
        public static final String back = "back";
        public static final String back_enable = "back_enable";
        public static final String back_disable = "back_disable";
        public static final String home = "home";
        public static final String home_enable = "home_enable";
        public static final String home_disable = "home_disable";
        public static final String Recent_enable = "Recent_enable";
        public static final String Recent_disable = "Recent_disable";
    }
    /**
     * Operations for the System.SCREEN category. On/off, lock and eye-protection operations each
     * come as a set/clear pair plus a separate *State or *Enable query key.
     */
    public static class Screen{
        // screen
        public static final String dropDown = "dropDown";
        public static final String dropReset = "dropReset";
        public static final String getDropState = "getDropState";
        public static final String screenshots = "screenshots";
        public static final String screenOn = "screenOn";
        public static final String screenOff = "screenOff";
        public static final String screenState = "screenState";
        public static final String touchLock = "touchLock";
        public static final String touchUnlock = "touchUnlock";
        public static final String touchLockState = "touchLockState";
        public static final String getFiveFingerEnable = "getFiveFingerEnable";
        public static final String setFiveFingerEnable = "setFiveFingerEnable";
        public static final String screenLock = "screenLock";
        public static final String screenUnlock = "screenUnlock";
        public static final String screenLockState = "screenLockState";
        public static final String screenLockSetPWD = "screenLockSetPWD";
        public static final String screenLockGetPWD = "screenLockGetPWD";
        public static final String startEyeProtection= "startEyeProtection";
        public static final String closeEyeProtection= "closeEyeProtection";
        public static final String stateEyeProtection= "stateEyeProtection";
    }

    public static class Adb{
        // ADB
        public static final String adbEnadle = "adbEnadle";
        public static final String adbDisable = "adbDisable";
    }
    public static class PowerKeyLED{
        // power key LED
        public static final String PowerKeyLEDon = "powerKeyLEDon";
        /**
         * The value is "powerKeyLEDff", which is not the same as the constant name. Receivers
         * match this exact text.
         */
        public static final String PowerKeyLEDoff = "powerKeyLEDff";
    }
    public static class Power{
        // power
        public static final String powerReboot = "powerReboot";
        public static final String powerDirect = "powerDirect";
        public static final String powerOff = "powerOff";
    }
    public static class Usb{
        // usb
        public static final String usbLock = "usbLock";
        public static final String usbUnlock = "usbUnlock";
    }
    /**
     * Ops.powerOff and Power.powerOff carry the same string "powerOff". Only the category in type
     * tells them apart.
     */
    public static class Ops{
        // ops
        public static final String OPS = "ops";
        public static final String powerOn = "powerOn";
        public static final String powerOff = "powerOff";
    }
    /**
     * Operation names for the System.APP category. The *2 variants are distinct strings from
     * install and uninstall, so a peer treats them as separate operations. List getters return
     * their entries in DataInfo.resultList.
     */
    public static class App{
        //app
        public static final String install = "install";
        public static final String uninstall = "uninstall";
        public static final String clearData = "clearData";
        public static final String clearCache = "clearCache";
        public static final String clearDefaults = "clearDefaults";
        public static final String forceStop = "forceStop";
        public static final String getSize = "getSize";
        public static final String getCodeBytes = "getCodeBytes";
        public static final String getDataBytes = "getDataBytes";

        public static final String install2 = "install2";
        public static final String uninstall2 = "uninstall2";
        public static final String getCacheBytes = "getCacheBytes";
        public static final String forceStopAll = "forceStopAll";
        public static final String disableInstallAllApp = "disableInstallAllApp";
        public static final String enableUninstallApp = "enableUninstallApp";
        public static final String disableUninstallApp = "disableUninstallApp";
        public static final String enableInstallApp = "enableInstallApp";
        public static final String disableUninstallAllApp = "disableUninstallAllApp";
        public static final String getDisableUninstallAppList = "getDisableUninstallAppList";
        public static final String resetDisableUninstall = "resetDisableUninstall";
        public static final String getEnableUninstallAppList = "getEnableUninstallAppList";
        public static final String disableInstallApp = "disableInstallApp";
        public static final String removeEnableInstallAppList = "removeEnableInstallAppList";
        public static final String getEnableInstallAppList = "getEnableInstallAppList";
        public static final String getDisableInstallAppList = "getDisableInstallAppList";
        public static final String resetDisableInstall = "resetDisableInstall";
        public static final String startAnnotation = "startAnnotation";
        public static final String closeAnnotation = "closeAnnotation";
        public static final String stateAnnotation = "stateAnnotation";

        public static final String getRecentTasks = "getRecentTasks";
        public static final String startRecentApp = "startRecentApp";
        public static final String closeRecentApp = "closeRecentApp";
        public static final String areNotificationsEnabled = "areNotificationsEnabled";
        public static final String setNotificationsEnabled = "setNotificationsEnabled";
        public static final String setNotificationsDisable = "setNotificationsDisable";
        /**
         * The same strings "enable" and "disable" also appear in Bluetooth. The category in type
         * decides the meaning.
         */
        public static final String enable = "enable";
        public static final String disable = "disable";
        public static final String appEnable = "appEnable";

        public static final String execCommand= "execCommand";
    }
    /**
     * Screen-off (sleep) timeout operations. Enable and disable are separate actions, not a value
     * flag.
     */
    public static class ScreenOff{
      //time 休眠时间
      public static final String getScreenOffTimeOut = "getScreenOffTimeOut";
      public static final String setScreenOffTimeOut = "setScreenOffTimeOut";
      public static final String setScreenOffEnable = "setScreenOffEnable";
      public static final String setScreenOffDisable = "setScreenOffDisable";
    }
    public static class Device{
        public static final String getDeviceName = "getDeviceName";
        public static final String setDeviceName = "setDeviceName";
        public static final String getDeviceNo = "getDeviceNo";
        public static final String getAndroidVersion = "getAndroidVersion";
        public static final String getSoftWareVersion = "getSoftWareVersion";
        public static final String getKernelVersion = "getKernelVersion";
        public static final String getCPUCore = "getCPUCore";
        public static final String getGPUCore = "getGPUCore";
        public static final String getStorageAvailSize = "getStorageAvailSize";
        public static final String getStorageAllSize = "getStorageAllSize";
        public static final String getMemorySize = "getMemorySize";
    }
    public static class DateTime{
        public static final String setDate="setDate";
        public static final String getDate="getDate";
        public static final String setAutoTime="setAutoTime";
        public static final String getAutoTime="getAutoTime";

        public static final String setTime="setTime";
        public static final String getTime="getTime";
        public static final String set24Hour="set24Hour";
        public static final String is24HourFormat="is24HourFormat";
    }
    public static class TimeZone{
        public static final String getTimeZone = "getTimeZone";
        public static final String setTimeZone = "setTimeZone";
    }
    public static class  Language{
        public static final String getLanguage="getLanguage";
        public static final String setLanguage = "setLanguage";
    }
    public static class Ime{
        public static final String getIme = "getIme";
        public static final String setIme = "setIme";
    }
    public static class Temp{
        public static final String getTemp = "getTemp";
    }
    public static class Wifi{
        public static final String setWifiEnable="setWifiEnable";
        public static final String setWifiDisable="setWifiDisable";
        public static final String getWifiState="getWifiState";
        public static final String getSsid="getSsid";
        public static final String addSsid="addSsid";
        public static final String connect="connect";
        public static final String forget="forget";
        public static final String getWifiList="getWifiList";
        public static final String getConnectedHz="getConnectedHz";
    }
    public static class AP{
        public static final String getApState="getApState";
        public static final String setApEnabled="setApEnabled";
        public static final String setApDisabled="setApDisabled";
        public static final String getApSsid="getApSsid";
        public static final String getAPSecurityType="getAPSecurityType";
        public static final String getAPPassword="getAPPassword";
    }
    public static class Bluetooth{
        /**
         * Bluetooth.BT is the category string itself. It is not listed in System, so it is the
         * only category defined inside its own operation class.
         */
        public static final String BT="bluetooth";
        public static final String enable="enable";
        public static final String disable="disable";
        public static final String discoverable="discoverable";
        public static final String getBluetoothState="getBluetoothState";
        public static final String getBluetoothName="getBluetoothName";
        public static final String reBluetoothName="reBluetoothName";
        public static final String getBluetoothAddress="getBluetoothAddress";
        public static final String bonded="bonded";
        public static final String unBonded="unBonded";
        public static final String getBluetoothList="getBluetoothList";
        /**
         * "connect" is also Wifi.connect. Only the type field separates the two.
         */
        public static final String connect="connect";
        public static final String disConnect="disConnect";
    }
    public static class Eth{
        public static final String EthState="EthState";
        public static final String setEthEnable="setEthEnable";
        public static final String setEthDisable="setEthDisable";
        public static final String getEthInfo="getEthInfo";
    }
    public static class Resolution{
        public static final String getResolution="getResolution";
        public static final String setResolution="setResolution";
        public static final String saveParam="saveParam";
        public static final String getOutputChannel="getOutputChannel";
    }
    public static class Picture{
        public static final String getPicture="getPicture";
        public static final String setPicture="setPicture";
        public static final String getCustomValueList="getCustomValueList";
        public static final String setCustomValueList="setCustomValueList";
    }
    /**
     * setDisplayZoom carries the same string as getDisplayZoom, "getDisplayZoom". A receiver
     * cannot tell the two apart by the string alone.
     */
    public static class Zoom{
        public static final String getDisplayZoom="getDisplayZoom";
        public static final String setDisplayZoom="getDisplayZoom";
        public static final String isHDSignal="isHDSignal";
    }
    public static class Color{
        public static final String getColorTemp="getColorTemp";
        public static final String setColorTemp="setColorTemp";
        /**
         * These strings are the same as the Picture entries. The display category in type picks
         * which list is meant.
         */
        public static final String getCustomValueList="getCustomValueList";
        public static final String setCustomValueList="setCustomValueList";
    }
    public static class NR{
        public static final String getImageNoise="getImageNoise";
        public static final String setImageNoise="setImageNoise";
    }
    public static class MEMC{
        public static final String getMemc="getMemc";
        public static final String setMemc="setMemc";
    }
    public static class DCI{
        /**
         * DCI and HDR use the same three strings, so the category field is needed to route them.
         */
        public static final String isEnable="isEnable";
        public static final String setEnable="setEnable";
        public static final String setDisable="setDisable";
    }
    public static class HDR{
        public static final String isEnable="isEnable";
        public static final String setEnable="setEnable";
        public static final String setDisable="setDisable";
    }
    public static class Brightness{
        public static final String getLightSensorEnable="getLightSensorEnable";
        public static final String setLightSensorEnable="setLightSensorEnable";
    }

    public static class Timing{
        public static final String getTimingBoot="getTimingBoot";
        public static final String setTimingBoot="setTimingBoot";
        /**
         * The *2 timing entries and clearTiming2 are separate operation strings from the
         * unnumbered ones. Both sets can be sent independently.
         */
        public static final String getTimingBoot2="getTimingBoot2";
        public static final String setTimingBoot2="setTimingBoot2";
        public static final String getTimingShutdown="getTimingShutdown";
        public static final String setTimingShutdown="setTimingShutdown";
        public static final String getTimingShutdown2="getTimingShutdown2";
        public static final String setTimingShutdown2="setTimingShutdown2";
        public static final String clearTiming2="clearTiming2";
    }

    public static class Theme{
        public static final String getThemeList= "getThemeList";
    }

    public static class Menu{
        /**
         * The constant names are capitalised, but the strings sent are lower case.
         */
        public static final String HoverMenu_state="hovermenu_state";
        public static final String HoverMenu_enable="hovermenu_enable";
        public static final String HoverMenu_disable="hovermenu_disable";
        public static final String SideMenu_state="sidemenu_state";
        public static final String SideMenu_enable= "sidemenu_enable";
        public static final String SideMenu_disable= "sidemenu_disable";
        public static final String PullupMenu_state= "pullupmenu_state";
        public static final String PullupMenu_enable= "pullupmenu_enable";
        public static final String PullupMenu_disable= "pullupmenu_disable";
    }

    public static class Firewall{
        public static final String setFirewallEnabled="setFirewallEnabled";
        public static final String getWebsiteBlackList="getWebsiteBlackList";
        public static final String setWebsiteBlackList="setWebsiteBlackList";
        public static final String clearWebsiteBlackList="clearWebsiteBlackList";
        public static final String getNetworkBlackList="getNetworkBlackList";
        public static final String clearNetworkBlackList="clearNetworkBlackList";
        public static final String getWebsiteWhiteList="getWebsiteWhiteList";
        public static final String setWebsiteWhiteList="setWebsiteWhiteList";
        public static final String clearWebsiteWhiteList="clearWebsiteWhiteList";
        public static final String getNetworkWhiteList="getNetworkWhiteList";
        public static final String clearNetworkWhiteList="clearNetworkWhiteList";
        public static final String setWhiteListMode="setWhiteListMode";
        public static final String setBlackListMode="setBlackListMode";
        public static final String isSupportAppNet="isSupportAppNet";
    }

    public static class Recovery{
        public static final String factoryReset="factoryReset";
        public static final String update="update";
        public static final String reboot="reboot";
    }

    public static class Signal{
        public static final String getSignalList="getSignalList";
        public static final String getBootSource="getBootSource";
        public static final String setBootSource="setBootSource";
    }
}
