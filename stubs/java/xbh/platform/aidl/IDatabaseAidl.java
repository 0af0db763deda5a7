// Stand-in for the screen vendor's service: the IDatabaseAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDatabaseAidl extends IInterface {
    boolean getDataFromProviderByBool(String arg0, boolean arg1) throws RemoteException;
}
