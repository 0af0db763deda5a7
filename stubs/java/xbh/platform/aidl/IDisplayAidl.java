// Stand-in for the screen vendor's service: the IDisplayAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDisplayAidl extends IInterface {
    int getScreenRotation() throws RemoteException;
    String getScreenSize() throws RemoteException;
    int getVideoArcType() throws RemoteException;
    boolean setPicVerticalDisplacemen(int arg0) throws RemoteException;
    void setScreenRotation(int arg0) throws RemoteException;
    boolean setVideoArcType(int arg0) throws RemoteException;
}
