// Stand-in for the screen vendor's service: the IWindowAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.graphics.Rect;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.MotionEvent;
import com.talrarex.unf.System.XbhStackInfo;
import java.util.List;
import xbh.platform.aidl.listener.IWindowListener;

public interface IWindowAidl extends IInterface {
    boolean closeTask(int arg0) throws RemoteException;
    boolean dismissFreedomMode(String arg0, boolean arg1) throws RemoteException;
    boolean dismissSplitScreenMode(boolean arg0) throws RemoteException;
    boolean finishTopMostFullActivity(boolean arg0) throws RemoteException;
    List<String> getMultiWindowModeAppList(int arg0) throws RemoteException;
    XbhStackInfo getSplitScreenPrimaryStack() throws RemoteException;
    XbhStackInfo getSplitScreenSecondStack() throws RemoteException;
    List<XbhStackInfo> getStackInfos(int arg0, boolean arg1) throws RemoteException;
    String getStringForUser(int arg0, String arg1, int arg2) throws RemoteException;
    boolean isAlwaysOnTop(int arg0) throws RemoteException;
    boolean isAppSupportMultiWindowMode(String arg0, int arg1, boolean arg2) throws RemoteException;
    boolean isInMultiWindowMode() throws RemoteException;
    boolean minimizeTask(int arg0) throws RemoteException;
    void onTaskDragEvent(int arg0, MotionEvent arg1) throws RemoteException;
    void otherFreeFormWindowToSecondView(int arg0, boolean arg1, boolean arg2) throws RemoteException;
    boolean putStringForUser(int arg0, String arg1, String arg2, int arg3) throws RemoteException;
    boolean registerWindowListener(IWindowListener arg0) throws RemoteException;
    boolean replaceSplitSreenWithStackId(boolean arg0, String arg1) throws RemoteException;
    boolean resizeTask(int arg0, int arg1, int arg2, int arg3, int arg4) throws RemoteException;
    boolean screenShotFreedomInsertWB(int arg0, int arg1, int arg2, int arg3) throws RemoteException;
    boolean sendKeyDownUpAsync(int arg0) throws RemoteException;
    boolean sendKeyEvent(int arg0, int arg1, int arg2) throws RemoteException;
    boolean setAlwaysOnTop(int arg0, boolean arg1, String arg2) throws RemoteException;
    boolean startFreedomMode(String arg0, int arg1, int arg2, int arg3, int arg4) throws RemoteException;
    boolean startSplitScreenMode(boolean arg0, String arg1) throws RemoteException;
    boolean swapDockedAndFullscreenStack() throws RemoteException;
    boolean switchFreeFormWindowMode(int arg0, boolean arg1, int arg2) throws RemoteException;
    boolean topMostFullActivityToFreeform() throws RemoteException;
    boolean unRegisterWindowListener(IWindowListener arg0) throws RemoteException;
    void updateTouchScaleRect(Rect arg0) throws RemoteException;
}
