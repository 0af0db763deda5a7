// Stand-in for the screen vendor's service: the ISystemUIAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import java.util.Map;

public interface ISystemUIAidl extends IInterface {
    String clearBootTimeAndShutdownTimeById(int arg0) throws RemoteException;
    boolean enableAloneListen(boolean arg0) throws RemoteException;
    boolean enablePowerManager(boolean arg0) throws RemoteException;
    boolean enableSourceList(boolean arg0) throws RemoteException;
    boolean exitFreeze() throws RemoteException;
    boolean freezeControlEnable(boolean arg0) throws RemoteException;
    String getAppList() throws RemoteException;
    String getLnkToolList(boolean arg0, boolean arg1) throws RemoteException;
    String getSourceResList(boolean arg0, boolean arg1) throws RemoteException;
    boolean getTemperatureProtection() throws RemoteException;
    String getTimerSwitchList() throws RemoteException;
    Map<String, String> getTimingRecordById(int arg0) throws RemoteException;
    boolean hideStatusBar(boolean arg0) throws RemoteException;
    boolean isFreeze() throws RemoteException;
    boolean isFreezeControlEnable() throws RemoteException;
    boolean isPowerManagerShowing() throws RemoteException;
    boolean isSourceListShowing() throws RemoteException;
    boolean openFreeze() throws RemoteException;
    String setBootTimeAndShutdownTime(Map<String, String> arg0) throws RemoteException;
    boolean setTemperatureCheckEnable(boolean arg0) throws RemoteException;
    boolean setTemperatureProtection(boolean arg0) throws RemoteException;
    void setTimerPowerOff(int arg0, int arg1, int arg2) throws RemoteException;
    void setTimerPowerOn(int arg0, int arg1, int arg2) throws RemoteException;
    String setTimerSwitchList(String arg0) throws RemoteException;
    boolean showChildLockDialog() throws RemoteException;
    boolean showHdmiInputVersionDialog() throws RemoteException;
    boolean showRebootDialog() throws RemoteException;
    boolean showScreenshot() throws RemoteException;
    boolean showShutdownDialog() throws RemoteException;
    boolean showShutdownOpsDialog() throws RemoteException;
    boolean showShutdownSdmDialog() throws RemoteException;
    boolean showStatusBar(boolean arg0) throws RemoteException;
    boolean showWXPowerDialog() throws RemoteException;
}
