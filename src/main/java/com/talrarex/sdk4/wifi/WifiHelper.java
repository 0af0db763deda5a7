/*
 * Wraps the platform Wi-Fi service, reached through
 * XbhAidlApi.getInstance().getWifiManagerInterface(). It covers station control (enable, connect,
 * disconnect, remove), IP settings (DHCP or static, and reading them back), and hotspot control,
 * including a blacklist and network sharing. Nothing is kept between calls, because each method
 * fetches the interface and makes a single remote call. Two methods also convert data:
 * connectNetworkByConfig turns a String into a WifiConfig through WifiConfigUtil before sending
 * it, and getWifiConfig turns the returned WifiConfig back into a String. Most methods catch
 * RemoteException, print it and return a fallback (false, -1, "" or null), while enableHotspot and
 * disEnableHotspot rethrow it as RuntimeException.
 */
package com.talrarex.sdk4.wifi;

import android.os.RemoteException;

import com.talrarex.unf4.utils.WifiConfigUtil;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.WifiConfig;

/**
 * wifi 帮助类
 */
public class WifiHelper {
    private static final String TAG = "XBH-SDK-" + WifiHelper.class.getSimpleName();

    /**
     * 获取 wifi 是否可用
     *
     * @return boolean
     */
    public boolean getWifiEnabled() {
        // false is both the service's "disabled" answer and the failure fallback, so a lost
        // service looks like Wi-Fi being off.
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiEnabled();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置 wifi 可用性
     *
     * @param enabled true：开启wifi，false ：关闭 wifi
     * @return 设置结果 boolean
     */
    public boolean setWifiEnabled(boolean enabled) {
        boolean result = false;
        try {
            // The boolean is the service's own report of the change; false also means the remote
            // call failed.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiEnabled(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断 Wifi网络是否 准备就绪
     *
     * @return 是否 wifi网络准备就绪
     */
    public boolean isWifiConnected() {
        boolean result = false;
        try {
            // false on failure reads as not connected.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().isWifiConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 wifi 禁用原因
     *
     * @param ssid  ssid
     * @param state 禁用状态
     * @return 失败的原因 int
     */
    public int getDisableReason(String ssid, int state) {
        // -1 is the fallback when the call fails, so a caller cannot tell it from a reason code of
        // -1 returned by the service.
        int result = -1;
        try {
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getDisableReason(ssid, state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 连接 开放网络
     *
     * @param ssid 网络名称
     * @return 连接结果
     */
    public boolean connectOpenNetwork(String ssid) {
        boolean result = false;
        try {
            // ssid goes to the service unchanged, and this method adds no security settings of its
            // own.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().connectOpenNetwork(ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 连接 网络
     *
     * @param networkId 网络Id
     * @return 连接结果
     */
    public boolean connectNetwork(int networkId) {
        boolean result = false;
        try {
            // networkId is forwarded as given; this class does no lookup or range check on it.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().connectNetwork(networkId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据 配置文件 连接网络
     *
     * @param config wifi网络配置
     * @return 连接结果
     */
    public boolean connectNetworkByConfig(String config) {
        // Conversion runs before the try block, so any exception WifiConfigUtil throws on a bad
        // string reaches the caller instead of being turned into false.
        WifiConfig wifiConfig = WifiConfigUtil.parseWifiConfig(config);
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getWifiManagerInterface().connectNetworkByConfig(wifiConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 断开 wifi
     *
     * @param netId 网络Id
     * @return 断开结果
     */
    public boolean disconnectWifi(int netId) {
        boolean result = false;
        try {
            // netId is forwarded as given, and false covers both a refused disconnect and a failed
            // call.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().disconnectWifi(netId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除网络
     *
     * @param netId 网络Id
     * @return 是否删除了
     */
    public boolean removeNetwork(int netId) {
        boolean result = false;
        try {
            // Same contract as disconnectWifi: the service's answer, or false on failure.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().removeNetwork(netId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 wifi 安全性能
     *
     * @param ssid wifi 名称
     */
    public int getCapability(String ssid) {
        int result = -1;
        try {
            // -1 on failure, which a caller must not mistake for a capability value.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getCapability(ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 安全性 名称
     */
    public String securityToString(String security) {
        String result = "";
        try {
            // Falls back to an empty string, whereas getWifiConfig and loadCertificates fall back
            // to null.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().securityToString(security);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取 wifi 配置信息
     *
     * @param ssid 名称
     * @param type 配置类型
     * @return 配置信息
     */
    public String getWifiConfig(String ssid, int type) {
        String result = null;
        try {
            // The WifiConfig is fetched by ssid and type and then converted inside the same try,
            // so a RemoteException skips the conversion and leaves result null.
            WifiConfig wifiConfig = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiConfig(ssid, type);
            result = WifiConfigUtil.toJsonWifiConfig(wifiConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 加载 证书
     *
     * @param isDefault 是否使用默认
     * @return 执行结果
     */
    public String loadCertificates(boolean isDefault) {
        String result = null;
        try {
            // null on failure, otherwise whatever String the service returns.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().loadCertificates(isDefault);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取 Wifi网络密码
     *
     * @return wifi密码
     */
    public String getWifiPasswd() {
        String wifiPasswd = "";
        try {
            // An empty string on failure looks the same as a network with no password.
            wifiPasswd = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiPasswd();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return wifiPasswd;
    }

    /**
     * 设置 Wifi 为 DHCP 模式
     *
     * @return 是否设置成功
     */
    public boolean setWifiDHCP() {
        boolean result = false;
        try {
            // Switches the Wi-Fi IP mode to DHCP; the static values given to setWifiStatic are not
            // passed here.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiDHCP();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置 wifi 为 静态模式
     *
     * @param ipaddr  IP
     * @param mask    子网掩码
     * @param gateway 网关地址
     * @param dns1    DNS1
     * @param dns2    DNS2
     * @return 是否设置成功
     */
    public boolean setWifiStatic(String ipaddr, String mask, String gateway, String dns1, String dns2) {
        boolean result = false;
        try {
            // The five address strings are forwarded in this order without any format check by
            // this method.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiStatic(ipaddr, mask, gateway, dns1, dns2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 Wifi网络使用模式
     */
    public String getWifiMode() {
        String wifiMode = "";
        try {
            // An empty string on failure, so callers should not read "" as a mode.
            wifiMode = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return wifiMode;
    }


    /**
     * 获取 Wifi mac 地址
     *
     * @return mac地址
     */
    public String getWifiMacAddr() {
        String macAddr = "";
        try {
            // This and the address, mask, gateway and DNS getters below all fall back to "", so an
            // empty string can mean either no value or a failed call.
            macAddr = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMacAddr();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return macAddr;
    }

    /**
     * 获取 Wifi ip地址
     *
     * @return ip地址
     */
    public String getWifiIPAddress() {
        String ipAddr = "";
        try {
            ipAddr = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiIPAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ipAddr;
    }

    /**
     * 获取 Wifi 子网掩码
     *
     * @return 子网掩码
     */
    public String getWifiMask() {
        String mask = "";
        try {
            mask = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMask();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mask;
    }

    /**
     * 获取 Wifi 网关地址
     *
     * @return 网关地址
     */
    public String getWifiGateWay() {
        String gateWay = "";
        try {
            gateWay = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiGateWay();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return gateWay;
    }

    /**
     * 获取 Wifi DNS 1
     */
    public String getWifiDNS1() {
        String dns1 = "";
        try {
            dns1 = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiDNS1();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return dns1;
    }

    /**
     * 获取 Wifi DNS 2
     */
    public String getWifiDNS2() {
        String dns2 = "";
        try {
            dns2 = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiDNS2();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return dns2;
    }

    /**
     * 设置 wifi 热点是否可以用
     */
    public boolean setWifiApEnable(boolean enable) {
        boolean result = false;
        try {
            // Turns the hotspot on or off without passing any configuration;
            // setWifiApEnableByConfig carries ssid, password and link settings.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 是否支持 wifi ap 热点
     */
    public boolean isWifiApSupport() {
        boolean result = false;
        try {
            // false on failure reads as unsupported hotspot hardware.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().isWifiApSupport();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置 wifi 热点 可用性以及配置
     */
    public boolean setWifiApEnableByConfig(String ssid, String passwd, int authtype, int chnbw) {
        boolean result = false;
        try {

            // authtype and chnbw are raw ints passed straight through, and this class defines no
            // constants or range checks for them.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnableByConfig(ssid, passwd, authtype, chnbw);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 wifi 热点是否可用
     */
    public boolean getWifiApEnable() {
        boolean result = false;
        try {
            // false on failure reads as hotspot off.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 wifi 热点ssid名称
     */
    public String getWifiApSSID() {
        String ssid = "";
        try {
            // An empty string on failure, the same as an unset SSID.
            ssid = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApSSID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ssid;
    }


    /**
     * 获取 wifi 热点密码
     */
    public String getWifiApPasswd() {
        String passwd = "";
        try {
            // Like getWifiPasswd, "" cannot be told apart from an open hotspot.
            passwd = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApPasswd();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return passwd;
    }

    /**
     * 获取 wifi 热点 支持认证 authtype
     */
    public int getWifiApAllowedKeyManagement() {
        int result = -1;
        try {
            // -1 is the failure fallback for the key-management value.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApAllowedKeyManagement();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取 wifi 热点 信道
     */
    public int getWifiApChannel() {
        int result = -1;
        try {
            // -1 on failure, which is never a channel a caller should apply.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 wifi 热点 支持的信道
     */
    public int getWifiApSupportChannel() {
        int result = -1;
        try {
            // Returns a single int rather than a list, with -1 on failure.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApSupportChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 wifi 热点 mac地址
     */
    public String getWifiApMacAddress() {
        String result = "";
        try {
            // An empty string on failure.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApMacAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 热点 黑名单设置
     *
     * @param black 是否为黑名单
     */
    public boolean setWifiApBlackList(String check, boolean black) {
        boolean result = false;
        try {

            // check is forwarded unchanged together with the black flag.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApBlackList(check, black);


        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取 网络共享类型
     */
    public int getAvailableNetworkType() {
        int result = -1;
        try {
            // -1 on failure, the same fallback as the other int getters.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getAvailableNetworkType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置 wifi 热点网络共享是否可用
     */
    public boolean setWifiApShareEnable(boolean enable) {
        boolean result = false;
        try {
            // Toggles network sharing for the hotspot, separate from setWifiApEnable.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApShareEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取 wifi 热点网络共享是否可用
     */
    public boolean getWifiApShareEnable() {
        boolean result = false;
        try {
            // false on failure reads as sharing disabled.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApShareEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 清空 网络共享设置
     */
    public boolean clearWifiApSharingEnable() {
        boolean result = false;
        try {
            // The result is the service's report; false also covers a failed call.
            result = XbhAidlApi.getInstance().getWifiManagerInterface().clearWifiApSharingEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the hotspot's IP address as a String, or "" if the remote call fails.
     */
    public String getWifiApIpaddress() {
        String result = "";
        try {
            result = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApIpaddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 启用 wifi 热点
     * 需要自行调用disEnableHotspot关闭
     */
    public void enableHotspot(String ssid) {
        try {
            // Unlike the rest of the class, a RemoteException here is wrapped in a
            // RuntimeException and thrown, so callers must catch it or the calling thread fails;
            // pair this with disEnableHotspot to turn the hotspot off.
            XbhAidlApi.getInstance().getWifiManagerInterface().enableHotspot(ssid);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 关闭wifi热点，和{@link #enableHotspot}配合使用
     */
    public void disEnableHotspot() {
        try {
            // Also rethrows RemoteException as RuntimeException, matching enableHotspot.
            XbhAidlApi.getInstance().getWifiManagerInterface().disEnableHotspot();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

}
