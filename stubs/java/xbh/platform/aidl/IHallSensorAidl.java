// Stand-in for the screen vendor's service: the IHallSensorAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.IHallSensorListener;

public interface IHallSensorAidl extends IInterface {
    boolean getHallSensorEnable() throws RemoteException;
    boolean getHallSensorStatus() throws RemoteException;
    boolean isSensorExist() throws RemoteException;
    boolean registerHallListener(IHallSensorListener arg0) throws RemoteException;
    boolean setHallSensorEnable(boolean arg0) throws RemoteException;
    boolean unRegisterHallListener(IHallSensorListener arg0) throws RemoteException;
}
