// Stand-in for the screen vendor's service: the ISerialPortAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.ISerialPortListener;

public interface ISerialPortAidl extends IInterface {
    boolean closeSerialPort(int arg0) throws RemoteException;
    boolean openSerialPort(int arg0, int arg1) throws RemoteException;
    byte[] receiveMsg(int arg0) throws RemoteException;
    boolean registerSerialPortListener(int arg0, ISerialPortListener arg1) throws RemoteException;
    boolean sendMsg(int arg0, byte[] arg1) throws RemoteException;
    boolean unRegisterSerialPortListener(int arg0, ISerialPortListener arg1) throws RemoteException;
}
