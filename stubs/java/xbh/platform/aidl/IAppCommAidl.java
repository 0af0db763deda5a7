// Stand-in for the screen vendor's service: the IAppCommAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppCommAidl extends IInterface {
    void clearApplicationCacheData(String arg0) throws RemoteException;
    boolean clearApplicationUserData(String arg0) throws RemoteException;
    String getAppTaskThumbnail(int arg0, boolean arg1) throws RemoteException;
    boolean getForbidInstallAppsStatus() throws RemoteException;
    void killRunningApp(String arg0) throws RemoteException;
    boolean removeAppTask(int arg0) throws RemoteException;
    void sendBroadcastAsUserAsAllUser(String arg0) throws RemoteException;
    boolean setForbidInstallAppsStatus(boolean arg0) throws RemoteException;
    void silentInstallApp(String arg0) throws RemoteException;
    void silentUninstallApp(String arg0) throws RemoteException;
    boolean startAppByPackageName(String arg0) throws RemoteException;
    boolean updateTaskSnapshot() throws RemoteException;
}
