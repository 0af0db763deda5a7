// Stand-in for the screen vendor's service: the IBoeYiYunAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IBoeYiYunAidl extends IInterface {
    boolean RestoreAndroidScreen() throws RemoteException;
    boolean closeEyeProtect() throws RemoteException;
    boolean dropHalfAndroidScreen() throws RemoteException;
    boolean dropThirdAndroidScreen() throws RemoteException;
    String getAndroidVersion() throws RemoteException;
    boolean getAutoBrightnessEnable() throws RemoteException;
    long getAvailableMemory() throws RemoteException;
    boolean getBallEnable() throws RemoteException;
    String getDeviceModel() throws RemoteException;
    String getDeviceName() throws RemoteException;
    String getDeviceSize() throws RemoteException;
    int getLockTime() throws RemoteException;
    long getRunningMemory() throws RemoteException;
    int getScreenPosition() throws RemoteException;
    int getScreenPositionAndroid() throws RemoteException;
    int getSleepTimeSec() throws RemoteException;
    int getTextureAlpha() throws RemoteException;
    String getTexturePath() throws RemoteException;
    int getTextureType() throws RemoteException;
    long getTotalMemory() throws RemoteException;
    boolean getTouchBeepEnable() throws RemoteException;
    boolean openAPPTools(int arg0) throws RemoteException;
    void openFactoryMenu() throws RemoteException;
    boolean setAutoBrightnessEnable(boolean arg0) throws RemoteException;
    boolean setBallEnable(boolean arg0) throws RemoteException;
    boolean setDeviceName(String arg0) throws RemoteException;
    boolean setLockTime(int arg0) throws RemoteException;
    boolean setSleepTimeSec(int arg0) throws RemoteException;
    boolean setTextureAlpha(int arg0) throws RemoteException;
    boolean setTexturePath(String arg0) throws RemoteException;
    boolean setTextureType(int arg0) throws RemoteException;
    boolean setTouchBeepEnable(boolean arg0) throws RemoteException;
    boolean startEyeProtect() throws RemoteException;
}
