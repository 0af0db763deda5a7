/*
 * Forwards each Ethernet request to the platform's AIDL service. Every method fetches the Ethernet
 * interface from the XbhAidlApi singleton on each call, passes its arguments through unchanged and
 * returns the remote result. Only RemoteException is caught; the stack trace is printed and a
 * fixed fallback is returned instead: false for booleans, "" for strings, an empty list for
 * getEthernetInfo and -1 for getNetworkStatus. No state is kept between calls. getNetworkStatus is
 * the one method that combines results, asking this helper about Ethernet first and then the
 * service's Wi-Fi interface.
 */
package com.talrarex.sdk4.ethernet;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.EthernetInfo;
import xbh.platform.aidl.listener.IEthernetListener;

public class EthernetHelper {
    private final static String TAG = "XBH-SDK-"+ EthernetHelper.class.getSimpleName();
    /**
     * 注册监听器
     * @param listener 监听器
     * @return 注册成功（true），注册失败（false）
     */
    public boolean registerEthernetListener(IEthernetListener listener) {
        try {
            // The listener object is handed to the remote service as is, and the service's own
            // answer is returned, so a refused registration and a successful one differ only in
            // this boolean.
            return XbhAidlApi.getInstance().getEthernetInterface().registerEthernetListener(listener);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, so a caller cannot tell a failed IPC call from a
        // registration the service rejected.
        return false;
    }

    /**
     * 注销监听器
     * @param listener 监听器
     * @return 注销成功（true），注销失败（false）
     */
    public boolean unRegisterEthernetListener(IEthernetListener listener) {
        try {
            // Mirrors the registration path: the same forwarding, with false on a RemoteException.
            return XbhAidlApi.getInstance().getEthernetInterface().unRegisterEthernetListener(listener);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 设置当前以太网是否可以使用
     * @param enable : true设置为可用，否则为不可用
     * @return 设置成功（true），设置失败（false）
     */
    public boolean setEthernetEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().setEthernetEnable(enable);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前以太网是否可以使用
     * @return 可用（true），否则为不可用
     */
    public boolean getEthernetEnable() {
        try {
            // Also used by getNetworkStatus; a RemoteException here yields false, which that
            // method treats as Ethernet not enabled before it checks Wi-Fi.
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetEnable();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置动态 IP
     * @return 设置成功（true）
     */
    public boolean setEthernetDHCP() {
        try {
            // Takes no arguments; the service alone decides how the DHCP mode is applied.
            return XbhAidlApi.getInstance().getEthernetInterface().setEthernetDHCP();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置静态 IP
     * @param ip ip
     * @param mask 掩码
     * @param gateWay gateway
     * @param dns1 DNS1
     * @param dns2 DNS2
     * @return  设置成功（true）
     */
    public boolean setEthernetStatic(String ip, String mask, String gateWay, String dns1, String dns2) {
        try {
            // The five strings are not checked or parsed here, so null or malformed addresses
            // reach the service exactly as given.
            return XbhAidlApi.getInstance().getEthernetInterface().setEthernetStatic(ip, mask, gateWay, dns1, dns2);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前网络配置信息 ,如果获取失败返回的List是空的，需要检查错误日志
     * @return 类转string列表
     */
    public List<String> getEthernetInfo() {
        // The list is created before the remote call so that a failure still returns an empty,
        // non-null list rather than null.
        List<String> infos = new ArrayList<>();
        try {
            EthernetInfo result = XbhAidlApi.getInstance().getEthernetInterface().getEthernetInfo();
            // Entries are added in a fixed order that callers must read by position: 0 IP address,
            // 1 net mask, 2 gateway, 3 DNS1, 4 DNS2.
            infos.add(result.getIpAddress());
            infos.add(result.getNetMask());
            infos.add(result.getGateway());
            infos.add(result.getDns1());
            infos.add(result.getDns2());
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        // Holds all five entries on success, or none if the fetch threw a RemoteException.
        return infos;
    }

    /**
     * 获取当前网络是IP模式
     * @return dhcp 或 static
     */
    public String getEthernetMode() {
        try {
            // The documented values are dhcp or static, so the "" returned on failure can be told
            // apart from both.
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetMode();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        // The same "" fallback is used by every string getter below, so an empty result from any
        // of them means the IPC call failed.
        return "";
    }

    /**
     * 获取当前网络MacAddr
     * @return mac 地址
     */
    public String getEthernetMacAddr() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetMacAddr();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前IP
     * @return IpAddress
     */
    public String getEthernetIPAddress() {
        try {
            // Returns the current address as a string; setEthernetStatic and setEthernetDHCP are
            // the calls that change it.
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetIPAddress();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前子网掩码
     * @return netMask 子网掩码
     */
    public String getEthernetMask() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetMask();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前网关
     * @return gateWay 网关
     */
    public String getEthernetGateWay() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetGateWay();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前DNS1
     * @return dns1 DNS1
     */
    public String getEthernetDNS1() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetDNS1();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前DNS2
     * @return dns2 DNS2
     */
    public String getEthernetDNS2() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetDNS2();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 开启禁用 OPSNet
     * @param enabled: enabled 是否启用（true），禁用（false）
     * @return 成功（true），失败（false）
     */
    public boolean setOpsNetState(boolean enabled) {
        try {
            // The flag is forwarded directly, and the remote result reports whether the state
            // change was applied.
            return XbhAidlApi.getInstance().getEthernetInterface().setOpsNetState(enabled);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取 OPSNet 状态
     * @return true or false
     */
    public boolean getOpsNetState() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getOpsNetState();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置拨号上网用户名和密码
     * @param username 用户名
     * @param pwd 密码
     * @return 返回是否设置成功
     *  True  成功
     *  False 失败
     */
    public boolean setDialUp(String username, String pwd) {
        try {
            // The username and password go to the service as plain strings; nothing is stored or
            // checked in this class.
            return XbhAidlApi.getInstance().getEthernetInterface().setDialUp(username, pwd);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取拨号账号
     * @return 获取拨号连接中账号
     */
    public String getDialUpUserName() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getDialUpUserName();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取拨号密码
     * @return 获取拨号连接密码
     */
    public String getDialUpUserPwd() {
        try {
            // Returns the stored dial-up password as a plain string, with "" on a RemoteException.
            return XbhAidlApi.getInstance().getEthernetInterface().getDialUpUserPwd();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设置全局代理
     * @param host Proxy Hostname
     * @param port Proxy Port
     * @param exclusionList Hosts that bypass the proxy.
     * @return true if success otherwise return false
     */
    public boolean setGlobalProxy(String host, int port, List<String> exclusionList) {
        try {
            // Host, port and exclusion list are forwarded unchanged; no range check is made on
            // port here.
            return XbhAidlApi.getInstance().getEthernetInterface().setGlobalProxy(host, port, exclusionList);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取消全局代理
     * @return true if success otherwise return false
     */
    public boolean closeGlobalProxy() {
        try {
            // Takes no arguments, so it clears whatever proxy the service currently holds.
            return XbhAidlApi.getInstance().getEthernetInterface().closeGlobalProxy();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前网线是否插入
     * @return 插上(true)，未插入(false)
     */
    public boolean getEthernetPlugState() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getEthernetPlugState();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开启/关闭网络共享
     */
    public boolean setNetworkSharingEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().setNetworkSharingEnable(enable);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取 网络共享状态
     */
    public boolean getNetworkSharingEnable() {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getNetworkSharingEnable();
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取 网口插拔状态
     */
    public boolean getEthPlugStatus(int status) {
        try {
            // The int argument is passed straight to the service, which interprets it.
            return XbhAidlApi.getInstance().getEthernetInterface().getEthPlugStatus(status);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开启/关闭网口
     */
    public boolean setNetIcEnabled(int status, boolean enabled) {
        try {
            // Both arguments are forwarded together; the int is passed unchanged alongside the
            // on/off flag.
            return XbhAidlApi.getInstance().getEthernetInterface().setNetIcEnabled(status, enabled);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取 网口是否开启
     */
    public boolean getNetIcEnabled(int status) {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().getNetIcEnabled(status);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 打开网卡/关闭网卡
     * @param enable True
     * @return True 成功
     */
    public boolean setNetEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getEthernetInterface().setNetEnable(enable);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setNetWorkCardIp(String ip) {
        try {
            // Forwards the address string to the service without validation and returns its
            // result.
            return XbhAidlApi.getInstance().getEthernetInterface().setNetWorkCardIp(ip);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前网络连接状态
     * @return 以太网可用返回0，WiFi已连接返回1，否则返回-1
     */
    public int getNetworkStatus() {
        // Starts at -1, so the method returns -1 when Ethernet is not enabled and Wi-Fi is not
        // connected, or when the Wi-Fi query fails.
        int status = -1;
        try {
            // Ethernet takes precedence: if it is enabled the result is 0 and Wi-Fi is never
            // queried. For example, Ethernet off and Wi-Fi connected gives 1, while both off gives
            // -1.
            if(getEthernetEnable()) {
                status = 0;
            }else {
                // Uses the Wi-Fi interface of the same singleton; a RemoteException from this call
                // is caught below and leaves status at -1.
                if(XbhAidlApi.getInstance().getWifiManagerInterface().isWifiConnected()) {
                    status = 1;
                }
            }
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

}
