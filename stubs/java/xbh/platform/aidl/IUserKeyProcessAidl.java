// Stand-in for the screen vendor's service: the IUserKeyProcessAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.List;
import xbh.platform.aidl.bean.GestureAction;
import xbh.platform.aidl.bean.KeyInfo;
import xbh.platform.aidl.listener.IGlobalSwipeListener;
import xbh.platform.aidl.listener.IGlobalTouchListener;
import xbh.platform.aidl.listener.IUserKeyListener;
import xbh.platform.aidl.listener.IUserKeyProcessListener;

public interface IUserKeyProcessAidl extends IInterface {
    void addGestureAction(GestureAction[] arg0) throws RemoteException;
    void deleteGestureAction(GestureAction[] arg0) throws RemoteException;
    List<GestureAction> getAllGestureAction() throws RemoteException;
    GestureAction getGestureAction(int arg0) throws RemoteException;
    List<String> getHotKeyList() throws RemoteException;
    boolean interceptKeyEvent(KeyEvent arg0) throws RemoteException;
    boolean isGestureDisable(int arg0, int arg1) throws RemoteException;
    boolean isIrKey(String arg0) throws RemoteException;
    boolean isKeyPad(String arg0) throws RemoteException;
    void onPointerEvent(MotionEvent arg0) throws RemoteException;
    void processImmediately(KeyInfo arg0) throws RemoteException;
    boolean registerFiveSwipeListener(IGlobalSwipeListener arg0) throws RemoteException;
    boolean registerGlobalTouchListener(IGlobalTouchListener arg0) throws RemoteException;
    boolean registerHighestUserKeyListener(IUserKeyListener arg0) throws RemoteException;
    boolean registerUserKeyListener(int[] arg0, IUserKeyListener arg1) throws RemoteException;
    boolean registerUserKeyProcessListener(IUserKeyProcessListener arg0) throws RemoteException;
    void setGestureDisable(int arg0, int arg1, boolean arg2) throws RemoteException;
    boolean unRegisterFiveSwipeListener(IGlobalSwipeListener arg0) throws RemoteException;
    boolean unRegisterGlobalTouchListener(IGlobalTouchListener arg0) throws RemoteException;
    boolean unRegisterHighestUserKeyListener(IUserKeyListener arg0) throws RemoteException;
    boolean unRegisterUserKeyListener(IUserKeyListener arg0) throws RemoteException;
    boolean unRegisterUserKeyProcessListener(IUserKeyProcessListener arg0) throws RemoteException;
    void updateGestureAction(GestureAction[] arg0) throws RemoteException;
}
