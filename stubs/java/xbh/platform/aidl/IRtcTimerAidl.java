// Stand-in for the screen vendor's service: the IRtcTimerAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRtcTimerAidl extends IInterface {
    void initSystemTime() throws RemoteException;
    boolean setRTCTime(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) throws RemoteException;
    void setRTCTimeBySystemTime() throws RemoteException;
    boolean setRtcAlarmTime(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, boolean arg6) throws RemoteException;
    boolean setRtcAlarmTimeBydelay(int arg0) throws RemoteException;
    void setSystemTimeByRtcTime() throws RemoteException;
}
