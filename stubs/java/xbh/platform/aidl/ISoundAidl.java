// Stand-in for the screen vendor's service: the ISoundAidl contract (only the methods the
// com.talrarex helpers call), answered and recorded by XbhAidlApi.
package xbh.platform.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import xbh.platform.aidl.listener.ISoundListener;

public interface ISoundAidl extends IInterface {
    int getAudioOutputState() throws RemoteException;
    boolean getAvcEnable() throws RemoteException;
    int getBalance() throws RemoteException;
    int getBass() throws RemoteException;
    int getCurrentVolumeMax() throws RemoteException;
    int getEQ(int arg0) throws RemoteException;
    int getEarPhoneVolume() throws RemoteException;
    int getLineOutMode() throws RemoteException;
    boolean getMicMute() throws RemoteException;
    boolean getMuteEnable() throws RemoteException;
    int getMuteMode() throws RemoteException;
    int getSoundAMPMode() throws RemoteException;
    int getSoundMode() throws RemoteException;
    int getSpdifOutMode() throws RemoteException;
    boolean getSubwooferMute() throws RemoteException;
    boolean getSurroundEnable() throws RemoteException;
    int getTreble() throws RemoteException;
    int getVolume() throws RemoteException;
    boolean registerSoundListener(ISoundListener arg0) throws RemoteException;
    boolean resetSoundSettings() throws RemoteException;
    boolean setAudioOutputState(int arg0) throws RemoteException;
    boolean setAvcEnable(boolean arg0) throws RemoteException;
    boolean setBalance(int arg0) throws RemoteException;
    boolean setBass(int arg0) throws RemoteException;
    boolean setCurrentVolumeMax(int arg0) throws RemoteException;
    boolean setEQ(int arg0, int arg1) throws RemoteException;
    boolean setEarPhoneVolume(int arg0) throws RemoteException;
    boolean setLineOutMode(int arg0) throws RemoteException;
    boolean setMicMute(boolean arg0) throws RemoteException;
    boolean setMuteEnable(boolean arg0, boolean arg1) throws RemoteException;
    boolean setMuteMode(int arg0) throws RemoteException;
    boolean setSoundAMPMode(int arg0) throws RemoteException;
    boolean setSoundMode(int arg0) throws RemoteException;
    boolean setSpdifOutMode(int arg0) throws RemoteException;
    boolean setSubwooferMute(boolean arg0) throws RemoteException;
    boolean setSurroundEnable(boolean arg0) throws RemoteException;
    boolean setTreble(int arg0) throws RemoteException;
    boolean setVolume(int arg0, boolean arg1) throws RemoteException;
    boolean unRegisterSoundListener(ISoundListener arg0) throws RemoteException;
}
