// Stand-in for the screen vendor's service: the IProximitySensorAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.IProximitySensorListener;

public interface IProximitySensorAidl extends IInterface {
    boolean getProximitySensorEnable() throws RemoteException;
    boolean getProximitySensorStatus() throws RemoteException;
    boolean initSensor() throws RemoteException;
    boolean isSensorExist() throws RemoteException;
    boolean registerProximityListener(IProximitySensorListener arg0) throws RemoteException;
    boolean setProximitySensorEnable(boolean arg0) throws RemoteException;
    boolean unRegisterProximityListener(IProximitySensorListener arg0) throws RemoteException;
}
