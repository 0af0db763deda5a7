// Stand-in for the screen vendor's service: the IMotionSensorAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.IMotionSensorListener;

public interface IMotionSensorAidl extends IInterface {
    boolean getMotionSensorEnable() throws RemoteException;
    boolean getMotionSensorStatus() throws RemoteException;
    boolean isSensorExist() throws RemoteException;
    boolean registerMotionListener(IMotionSensorListener arg0) throws RemoteException;
    boolean setMotionSensorEnable(boolean arg0) throws RemoteException;
    boolean unRegisterMotionListener(IMotionSensorListener arg0) throws RemoteException;
}
