// Stand-in for the screen vendor's service: the IInterceptorAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.IInterceptListener;

public interface IInterceptorAidl extends IInterface {
    boolean registerInterceptListener(String arg0, IInterceptListener arg1) throws RemoteException;
    boolean unRegisterInterceptListener(String arg0, IInterceptListener arg1) throws RemoteException;
}
