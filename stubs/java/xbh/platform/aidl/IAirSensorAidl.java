// Stand-in for the screen vendor's service: the IAirSensorAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.IAirSensorListener;

public interface IAirSensorAidl extends IInterface {
    boolean getAirSensorEnable() throws RemoteException;
    int getHumidity() throws RemoteException;
    int getPm10SensorValue() throws RemoteException;
    int getPm1p0SensorValue() throws RemoteException;
    int getPm2p5SensorValue() throws RemoteException;
    int getTemperatureSensorValue() throws RemoteException;
    boolean initSensor() throws RemoteException;
    boolean isSensorExist() throws RemoteException;
    boolean registerAirSensorListener(IAirSensorListener arg0) throws RemoteException;
    boolean setAirSensorEnable(boolean arg0) throws RemoteException;
    boolean unRegisterAirSensorListener(IAirSensorListener arg0) throws RemoteException;
}
