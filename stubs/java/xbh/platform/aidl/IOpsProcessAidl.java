// Stand-in for the screen vendor's service: the IOpsProcessAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.IOpsCallBack;

public interface IOpsProcessAidl extends IInterface {
    String getOpsAudioCardVersion() throws RemoteException;
    String getOpsCpuModel() throws RemoteException;
    boolean getOpsFollowBoot() throws RemoteException;
    String[] getOpsHardDiskTotalSize() throws RemoteException;
    String getOpsMemoryTotalSize() throws RemoteException;
    String[] getOpsNetworkCardVersion() throws RemoteException;
    String getOpsOs() throws RemoteException;
    boolean getOpsPowerEnable() throws RemoteException;
    boolean getOpsPowerOnState() throws RemoteException;
    String getOpsStartMode() throws RemoteException;
    String getOpsSystemSerial() throws RemoteException;
    String getOpsTouchStatus() throws RemoteException;
    String[] getOpsVideoCardVersion() throws RemoteException;
    boolean getPlugInEnable() throws RemoteException;
    boolean opsModuleConnectListener(IOpsCallBack arg0) throws RemoteException;
    boolean opsModuleDisconnectListener(IOpsCallBack arg0) throws RemoteException;
    void reCmos() throws RemoteException;
    boolean restoreOps() throws RemoteException;
    boolean sendMessageToOps(byte[] arg0) throws RemoteException;
    boolean setOpsFollowBoot(boolean arg0) throws RemoteException;
    boolean setOpsPowerEnable(boolean arg0) throws RemoteException;
    boolean setOpsPowerLongPress() throws RemoteException;
    boolean setOpsPowerTurnOff() throws RemoteException;
    boolean setOpsPowerTurnOn() throws RemoteException;
    boolean setOpsStartMode(String arg0) throws RemoteException;
}
