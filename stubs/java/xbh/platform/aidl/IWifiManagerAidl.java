// Stand-in for the screen vendor's service: the IWifiManagerAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.bean.WifiConfig;

public interface IWifiManagerAidl extends IInterface {
    boolean clearWifiApSharingEnable() throws RemoteException;
    boolean connectNetwork(int arg0) throws RemoteException;
    boolean connectNetworkByConfig(WifiConfig arg0) throws RemoteException;
    boolean connectOpenNetwork(String arg0) throws RemoteException;
    void disEnableHotspot() throws RemoteException;
    boolean disconnectWifi(int arg0) throws RemoteException;
    void enableHotspot(String arg0) throws RemoteException;
    int getAvailableNetworkType() throws RemoteException;
    int getCapability(String arg0) throws RemoteException;
    int getDisableReason(String arg0, int arg1) throws RemoteException;
    int getWifiApAllowedKeyManagement() throws RemoteException;
    int getWifiApChannel() throws RemoteException;
    boolean getWifiApEnable() throws RemoteException;
    String getWifiApIpaddress() throws RemoteException;
    String getWifiApMacAddress() throws RemoteException;
    String getWifiApPasswd() throws RemoteException;
    String getWifiApSSID() throws RemoteException;
    boolean getWifiApShareEnable() throws RemoteException;
    int getWifiApSupportChannel() throws RemoteException;
    WifiConfig getWifiConfig(String arg0, int arg1) throws RemoteException;
    String getWifiDNS1() throws RemoteException;
    String getWifiDNS2() throws RemoteException;
    boolean getWifiEnabled() throws RemoteException;
    String getWifiGateWay() throws RemoteException;
    String getWifiIPAddress() throws RemoteException;
    String getWifiMacAddr() throws RemoteException;
    String getWifiMask() throws RemoteException;
    String getWifiMode() throws RemoteException;
    String getWifiPasswd() throws RemoteException;
    boolean isWifiApSupport() throws RemoteException;
    boolean isWifiConnected() throws RemoteException;
    String loadCertificates(boolean arg0) throws RemoteException;
    boolean removeNetwork(int arg0) throws RemoteException;
    String securityToString(String arg0) throws RemoteException;
    boolean setWifiApBlackList(String arg0, boolean arg1) throws RemoteException;
    boolean setWifiApEnable(boolean arg0) throws RemoteException;
    boolean setWifiApEnableByConfig(String arg0, String arg1, int arg2, int arg3) throws RemoteException;
    boolean setWifiApShareEnable(boolean arg0) throws RemoteException;
    boolean setWifiDHCP() throws RemoteException;
    boolean setWifiEnabled(boolean arg0) throws RemoteException;
    boolean setWifiStatic(String arg0, String arg1, String arg2, String arg3, String arg4) throws RemoteException;
}
