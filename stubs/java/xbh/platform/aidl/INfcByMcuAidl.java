// Stand-in for the screen vendor's service: the INfcByMcuAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.INfcByMcuListener;

public interface INfcByMcuAidl extends IInterface {
    boolean addNfcId(String arg0) throws RemoteException;
    boolean delAllNfcId() throws RemoteException;
    boolean delNfcId(String arg0) throws RemoteException;
    boolean getNfcEnable() throws RemoteException;
    String getNfcId() throws RemoteException;
    boolean isNfcExist() throws RemoteException;
    boolean registerNfcByMcuListener(INfcByMcuListener arg0) throws RemoteException;
    boolean setEmuMessage(String arg0) throws RemoteException;
    boolean setNfcEnable(boolean arg0) throws RemoteException;
    int setNfcMode(int arg0) throws RemoteException;
    boolean unRegisterNfcByMcuListener(INfcByMcuListener arg0) throws RemoteException;
}
