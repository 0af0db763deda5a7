// Stand-in for the screen vendor's service: the IUserAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import android.os.UserHandle;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import java.util.List;
import xbh.platform.aidl.listener.IUserListener;

public interface IUserAidl extends IInterface {
    int createUser(XbhUserInfo arg0) throws RemoteException;
    XbhUserInfo getUser(int arg0) throws RemoteException;
    List<XbhUserRestriction> getUserTypeRestrictions(String arg0) throws RemoteException;
    UserHandle getUserUserHandle(int arg0) throws RemoteException;
    List<XbhUserInfo> getUsers() throws RemoteException;
    boolean hasUserRestriction(int arg0, String arg1) throws RemoteException;
    int modifyUserPassword(int arg0, String arg1, String arg2) throws RemoteException;
    boolean registerUserListener(IUserListener arg0) throws RemoteException;
    int removeUser(int arg0) throws RemoteException;
    int resetUserPassword(int arg0, String arg1) throws RemoteException;
    int setUserTypeRestrictions(String arg0, List<XbhUserRestriction> arg1) throws RemoteException;
    int switchUser(int arg0, String arg1) throws RemoteException;
    boolean unRegisterUserListener(IUserListener arg0) throws RemoteException;
    int updateUser(XbhUserInfo arg0) throws RemoteException;
    int verifyUserPassword(int arg0, String arg1) throws RemoteException;
}
