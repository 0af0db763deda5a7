/*
 * Marshals calls to 40 device-control methods across a Binder channel and defines both ends of the
 * wire format. A client turns a binder into an IDeviceAidl with Stub.asInterface. A same-process
 * Stub is returned directly; any other binder is wrapped in Proxy, which writes the interface
 * token and arguments into a Parcel and calls transact with a fixed code from 1 to 40. On the
 * service side, Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * subclass's method, and writes a no-exception marker followed by the result. When transact
 * reports an unhandled code, Proxy delegates to a process-wide fallback registered once through
 * Stub.setDefaultImpl; Default is a do-nothing implementation usable for that.
 */
package xbh.platform.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import xbh.platform.aidl.bean.EmcInfo;

public interface IDeviceAidl extends IInterface {

    /**
     * Transaction 1. The proxy sends the channel, then the two int arrays in that order, and the
     * stub reads them back with createIntArray, so a null array stays null on the far side. The
     * boolean result returns as an int, where any nonzero value means true.
     */
    boolean setI2CData(int channel, int[] addresses, int[] values) throws RemoteException;

    /**
     * Transaction 2. The arguments are the channel, the address array, then the length int. The
     * reply holds an int array written with writeIntArray, so a null result from the service
     * reaches the caller as null.
     */
    public int[] getI2CData(int channel, int[] addresses, int length) throws RemoteException;

    /**
     * Transaction 3. The value crosses the channel as int 1 or 0, and the stub turns any nonzero
     * int back into true.
     */
    boolean setGpioData(int gpio, boolean value) throws RemoteException;

    /**
     * Transaction 4. Only the gpio number is sent; the reply carries the state as int 1 or 0.
     */
    public boolean getGpioData(int gpio) throws RemoteException;

    /**
     * Transaction 5. The request carries nothing beyond the interface token.
     */
    boolean getPanelPower() throws RemoteException;

    /**
     * Transaction 6. The flag is sent as 1 or 0, and the success result comes back the same way.
     */
    boolean setPanelPower(boolean on) throws RemoteException;

    /**
     * Transaction 7. One int argument, with a boolean reply encoded as 1 or 0.
     */
    boolean getSupportEnable(int feature) throws RemoteException;

    /**
     * Transaction 8. The mode int is passed through unchanged; neither the proxy nor the stub
     * applies any range check.
     */
    boolean setLcdTestMode(int mode) throws RemoteException;

    /**
     * Transaction 9. Both the channel argument and the result travel as plain ints with no
     * mapping.
     */
    int getAdcData(int channel) throws RemoteException;

    /**
     * Transaction 10. One int in and one int out, with no translation by the proxy or the stub.
     */
    int getHdmiOutInfo(int type) throws RemoteException;

    /**
     * Transaction 11. The reply string is written with writeString, so a null answer from the
     * service arrives as null.
     */
    String getPanelType() throws RemoteException;

    /**
     * Transaction 12, paired with getMultiPanel (13), which reads back an int. The two calls share
     * no state in this code; only the implementation can link them.
     */
    boolean setMultiPanel(int mode) throws RemoteException;

    /**
     * Transaction 13. There are no arguments, and the int is returned exactly as the service wrote
     * it.
     */
    int getMultiPanel() throws RemoteException;

    /**
     * Transaction 14. A status int goes in, and a boolean comes out as 1 or 0.
     */
    boolean setUSBOTGStatus(int status) throws RemoteException;

    /**
     * Transaction 15. Returns the int the service wrote, with no mapping on the client side.
     */
    int getUSBOTGStatus() throws RemoteException;

    /**
     * Transaction 16. The index is sent. The reply holds a presence int, then the EmcInfo body
     * only when that int is nonzero, so a null result crosses the channel as a lone 0.
     */
    EmcInfo getDdrInfo(int index) throws RemoteException;

    /**
     * Transaction 17. The index goes first, then a presence int and, if emcInfo is non-null, its
     * parcel body. The stub rebuilds the object through EmcInfo.CREATOR or passes null.
     */
    boolean setDdrInfo(int index, EmcInfo emcInfo) throws RemoteException;

    /**
     * Transaction 18. Uses the same nullable EmcInfo reply layout as getDdrInfo, but takes no
     * argument.
     */
    EmcInfo getLvdsInfo() throws RemoteException;

    /**
     * Transaction 19. The nullable EmcInfo argument is written as a presence int plus body,
     * exactly as in setDdrInfo minus the index.
     */
    boolean setLvdsInfo(EmcInfo emcInfo) throws RemoteException;

    /**
     * Transaction 20. Both the flag and the result travel as 1 or 0.
     */
    boolean setLedStatus(boolean on) throws RemoteException;

    /**
     * Transaction 21. No arguments, with a boolean reply.
     */
    boolean getLedStatus() throws RemoteException;

    /**
     * Transaction 22. The int reply is returned as read.
     */
    int getPanelIndex() throws RemoteException;

    /**
     * Transaction 23. The index is forwarded as is; no bounds are applied on either side of the
     * channel.
     */
    boolean setPanelIndex(int index) throws RemoteException;

    /**
     * Transaction 24. No arguments, with a boolean reply encoded as 1 or 0.
     */
    boolean getPanelFlipMirror() throws RemoteException;

    /**
     * Transaction 25. The enable flag is sent as 1 or 0.
     */
    boolean setPanelFlipMirror(boolean enable) throws RemoteException;

    /**
     * Transaction 26. No arguments, with a boolean reply.
     */
    boolean getPwmPolarity() throws RemoteException;

    /**
     * Transaction 27. The polarity boolean becomes int 1 or 0 in the request.
     */
    boolean setPwmPolarity(boolean polarity) throws RemoteException;

    /**
     * Transaction 28. Returns an int rather than a boolean, passed through unchanged.
     */
    int getNfcSupport() throws RemoteException;

    /**
     * Transaction 29. The map is sent with writeMap and read back with readHashMap using the
     * proxy's class loader. Keys and values must therefore be types Parcel can write generically,
     * and a remote caller receives a HashMap whatever Map type the service returned.
     */
    public Map getUsbAlsaCardsInfo() throws RemoteException;

    /**
     * Transaction 30. No arguments, with an int reply.
     */
    public int getCurrentAudioCardNum() throws RemoteException;

    /**
     * Transaction 31. The card number goes in, and success comes out as 1 or 0.
     */
    boolean selectAudioCard(int cardNum) throws RemoteException;

    /**
     * Transaction 32. The list is written with writeStringList and rebuilt with
     * createStringArrayList, so a remote caller gets a new ArrayList and a null list stays null.
     */
    public List<String> getAllCameraName() throws RemoteException;

    /**
     * Transaction 33. One string argument and no result; the reply carries only the exception
     * marker.
     */
    void changeUsingCamera(String cameraName) throws RemoteException;

    /**
     * Transaction 34. The string reply may be null.
     */
    public String getUsingCameraName() throws RemoteException;

    /**
     * Transaction 35. Uses the same generic map encoding as getUsbAlsaCardsInfo, read back as a
     * HashMap.
     */
    public Map getAllCamera() throws RemoteException;

    /**
     * Transaction 36. One string argument and no result, handled like changeUsingCamera.
     */
    void setCameraById(String cameraId) throws RemoteException;

    /**
     * Transaction 37. No arguments, with an int reply.
     */
    int getSdkVersion() throws RemoteException;

    /**
     * Transaction 38. The enable flag goes as 1 or 0, and a boolean result comes back.
     */
    boolean setPalmRejection(boolean enable) throws RemoteException;

    /**
     * Transaction 39. No arguments, with a nullable string reply.
     */
    String getPanelBinVersionInfo() throws RemoteException;

    /**
     * Transaction 40, the list form of setI2CData. The lists are written with writeList, which
     * tags each element with its type, and the stub reads them as ArrayLists with its own class
     * loader. The elements must therefore be types Parcel can write generically.
     */
    public boolean setI2CDataList(int channel, List addresses, List values) throws RemoteException;

    /**
     * Implementation that does nothing. Every boolean method returns false, every numeric method 0
     * and every object method null; the two void methods are empty, and asBinder returns null
     * because no binder backs this object. It fits the fallback slot of Stub.setDefaultImpl or
     * serves as a base class that overrides only some methods.
     */
    public static class Default implements IDeviceAidl {
        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean getGpioData(int gpio) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean getLedStatus() throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public EmcInfo getLvdsInfo() throws RemoteException {
            return null;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public int getMultiPanel() throws RemoteException {
            return 0;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public String getPanelBinVersionInfo() throws RemoteException {
            return null;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean getPanelFlipMirror() throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public int getPanelIndex() throws RemoteException {
            return 0;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean getPanelPower() throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public String getPanelType() throws RemoteException {
            return null;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean getPwmPolarity() throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public int getSdkVersion() throws RemoteException {
            return 0;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean getSupportEnable(int feature) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public int getUSBOTGStatus() throws RemoteException {
            return 0;
        }

        /**
         * Returns null rather than an empty array, so callers that can land on this fallback must
         * check for null.
         */
        @Override // xbh.platform.aidl.IDeviceAidl
        public int[] getI2CData(int channel, int[] addresses, int length) throws RemoteException {
            return null;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public int getAdcData(int channel) throws RemoteException {
            return 0;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public int getHdmiOutInfo(int type) throws RemoteException {
            return 0;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public int getNfcSupport() throws RemoteException {
            return 0;
        }

        /**
         * A null EmcInfo here matches what the proxy yields when the stub sends a presence int of
         * 0.
         */
        @Override // xbh.platform.aidl.IDeviceAidl
        public EmcInfo getDdrInfo(int index) throws RemoteException {
            return null;
        }

        /**
         * Null, not an empty map; code using the result must handle both.
         */
        @Override // xbh.platform.aidl.IDeviceAidl
        public Map getAllCamera() throws RemoteException {
            return null;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public Map getUsbAlsaCardsInfo() throws RemoteException {
            return null;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public String getUsingCameraName() throws RemoteException {
            return null;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setDdrInfo(int index, EmcInfo emcInfo) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setGpioData(int gpio, boolean value) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setI2CData(int channel, int[] addresses, int[] values) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setLcdTestMode(int mode) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setLedStatus(boolean on) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setLvdsInfo(EmcInfo emcInfo) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setMultiPanel(int mode) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setPanelFlipMirror(boolean enable) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setPanelIndex(int index) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setPanelPower(boolean on) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setPwmPolarity(boolean polarity) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setUSBOTGStatus(int status) throws RemoteException {
            return false;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public int getCurrentAudioCardNum() throws RemoteException {
            return 0;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean selectAudioCard(int cardNum) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public List<String> getAllCameraName() throws RemoteException {
            return null;
        }

        /**
         * Void calls have no result to fake, so this returns without doing anything.
         */
        @Override // xbh.platform.aidl.IDeviceAidl
        public void changeUsingCamera(String cameraName) throws RemoteException {
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public void setCameraById(String cameraId) throws RemoteException {
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setPalmRejection(boolean enable) throws RemoteException {
            return false;
        }

        @Override // xbh.platform.aidl.IDeviceAidl
        public boolean setI2CDataList(int channel, List addresses, List values) throws RemoteException {
            return false;
        }
    }

    /**
     * Service-side base class. It extends Binder, registers itself under DESCRIPTOR, and decodes
     * incoming transactions into calls on the IDeviceAidl methods that a subclass must supply.
     */
    public static abstract class Stub extends Binder implements IDeviceAidl {
        /**
         * Interface token written first into each request and checked by enforceInterface. It is
         * also the key for attachInterface and queryLocalInterface, so client and service must
         * agree on it exactly.
         */
        private static final String DESCRIPTOR = "xbh.platform.aidl.IDeviceAidl";
        /**
         * Transaction codes, one per method, from 1 to 40. The same numbers appear as literals in
         * Proxy's transact calls and in the onTransact switch, so changing a code means changing
         * all three places in step.
         */
        static final int TRANSACTION_changeUsingCamera = 33;
        static final int TRANSACTION_getAdcData = 9;
        static final int TRANSACTION_getAllCamera = 35;
        static final int TRANSACTION_getAllCameraName = 32;
        static final int TRANSACTION_getCurrentAudioCardNum = 30;
        static final int TRANSACTION_getDdrInfo = 16;
        static final int TRANSACTION_getGpioData = 4;
        static final int TRANSACTION_getHdmiOutInfo = 10;
        static final int TRANSACTION_getI2CData = 2;
        static final int TRANSACTION_getLedStatus = 21;
        static final int TRANSACTION_getLvdsInfo = 18;
        static final int TRANSACTION_getMultiPanel = 13;
        static final int TRANSACTION_getNfcSupport = 28;
        static final int TRANSACTION_getPanelBinVersionInfo = 39;
        static final int TRANSACTION_getPanelFlipMirror = 24;
        static final int TRANSACTION_getPanelIndex = 22;
        static final int TRANSACTION_getPanelPower = 5;
        static final int TRANSACTION_getPanelType = 11;
        static final int TRANSACTION_getPwmPolarity = 26;
        static final int TRANSACTION_getSdkVersion = 37;
        static final int TRANSACTION_getSupportEnable = 7;
        static final int TRANSACTION_getUSBOTGStatus = 15;
        static final int TRANSACTION_getUsbAlsaCardsInfo = 29;
        static final int TRANSACTION_getUsingCameraName = 34;
        static final int TRANSACTION_selectAudioCard = 31;
        static final int TRANSACTION_setCameraById = 36;
        static final int TRANSACTION_setDdrInfo = 17;
        static final int TRANSACTION_setGpioData = 3;
        static final int TRANSACTION_setI2CData = 1;
        static final int TRANSACTION_setI2CDataList = 40;
        static final int TRANSACTION_setLcdTestMode = 8;
        static final int TRANSACTION_setLedStatus = 20;
        static final int TRANSACTION_setLvdsInfo = 19;
        static final int TRANSACTION_setMultiPanel = 12;
        static final int TRANSACTION_setPalmRejection = 38;
        static final int TRANSACTION_setPanelFlipMirror = 25;
        static final int TRANSACTION_setPanelIndex = 23;
        static final int TRANSACTION_setPanelPower = 6;
        static final int TRANSACTION_setPwmPolarity = 27;
        static final int TRANSACTION_setUSBOTGStatus = 14;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Records this object under DESCRIPTOR, so queryLocalInterface on this binder within
            // the same process yields the object itself instead of nothing.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a binder received from a service connection into an IDeviceAidl, choosing a
         * direct reference or a Proxy.
         */
        public static IDeviceAidl asInterface(IBinder binder) {
            // With no binder there is no interface; callers get null rather than an exception.
            if (binder == null) {
                return null;
            }
            // Yields a local object only if the binder was created in this process with this
            // descriptor; for a remote binder the result is null.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object of another type is also wrapped, so the cast in the last line cannot
            // fail.
            if (localInterface == null || !(localInterface instanceof IDeviceAidl)) {
                // Each call builds a new Proxy around the given binder; Proxy keeps only that
                // reference, so several proxies for one binder behave the same.
                return new Proxy(binder);
            }
            // In-process case: calls go straight to the service object with no Parcel in between,
            // so arguments and results are shared objects rather than rebuilt copies.
            return (IDeviceAidl) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered before any token check. The reply is just the descriptor string, so a
            // caller can learn which interface the binder serves without sending one.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Code 40 is handled in the else branch at the bottom; every other code goes through
            // the switch.
            if (code != 40) {
                switch (code) {
                    case 1:
                        // Throws if the request's token isn't DESCRIPTOR, so a parcel built for
                        // another interface is rejected before any argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the reads happen in the order
                        // channel, addresses, values, the same order Proxy wrote them.
                        boolean setI2CDataResult = setI2CData(data.readInt(), data.createIntArray(), data.createIntArray());
                        // The marker must come before the result, because Proxy calls
                        // readException before it reads the value.
                        reply.writeNoException();
                        // Booleans go out as 1 or 0; Proxy treats any nonzero int as true.
                        reply.writeInt(setI2CDataResult ? 1 : 0);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        // Read order is the channel int, the address array, then the length int.
                        int[] i2cData = getI2CData(data.readInt(), data.createIntArray(), data.readInt());
                        reply.writeNoException();
                        // A null result is written as a -1 length, which the proxy's
                        // createIntArray turns back into null.
                        reply.writeIntArray(i2cData);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // The second int is the boolean. Any nonzero value counts as true, so 2
                        // from a client behaves like 1.
                        boolean setGpioDataResult = setGpioData(data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(setGpioDataResult ? 1 : 0);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // A single int argument is read before the call.
                        boolean gpioData = getGpioData(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(gpioData ? 1 : 0);
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        // There are no arguments to read; the request holds only the token.
                        boolean panelPower = getPanelPower();
                        reply.writeNoException();
                        reply.writeInt(panelPower ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        // The int flag is decoded with != 0 before it is handed to the
                        // implementation.
                        boolean setPanelPowerResult = setPanelPower(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(setPanelPowerResult ? 1 : 0);
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        // Only the feature int is read; the reply is 1 or 0.
                        boolean supportEnable = getSupportEnable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(supportEnable ? 1 : 0);
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        boolean setLcdTestModeResult = setLcdTestMode(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(setLcdTestModeResult ? 1 : 0);
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        // The result int is written as is, right after the marker.
                        int adcData = getAdcData(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(adcData);
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        // The type int goes in unchanged, and the result int comes out unchanged.
                        int hdmiOutInfo = getHdmiOutInfo(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(hdmiOutInfo);
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        String panelType = getPanelType();
                        reply.writeNoException();
                        // writeString accepts null, which the proxy's readString returns as null.
                        reply.writeString(panelType);
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        boolean setMultiPanelResult = setMultiPanel(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(setMultiPanelResult ? 1 : 0);
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        int multiPanel = getMultiPanel();
                        reply.writeNoException();
                        reply.writeInt(multiPanel);
                        return true;
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        // The status int is read as is and the success is written as 1 or 0.
                        boolean setUsbOtgStatusResult = setUSBOTGStatus(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(setUsbOtgStatusResult ? 1 : 0);
                        return true;
                    case 15:
                        data.enforceInterface(DESCRIPTOR);
                        int usbOtgStatus = getUSBOTGStatus();
                        reply.writeNoException();
                        reply.writeInt(usbOtgStatus);
                        return true;
                    case 16:
                        data.enforceInterface(DESCRIPTOR);
                        // The index is read, then the result is written as a nullable parcelable.
                        EmcInfo ddrInfo = getDdrInfo(data.readInt());
                        reply.writeNoException();
                        // Nullable parcelable reply: presence int 1 then the body, or a single 0
                        // for null. The proxy reads that same int to decide whether to call
                        // EmcInfo.CREATOR.
                        if (ddrInfo != null) {
                            reply.writeInt(1);
                            // Flag 1 is passed to writeToParcel on this reply path, while Proxy
                            // passes 0 when writing request arguments; EmcInfo receives whichever
                            // applies.
                            ddrInfo.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 17:
                        data.enforceInterface(DESCRIPTOR);
                        // The index is read before the presence int. When the presence int is 0,
                        // no EmcInfo bytes follow, and null is passed to the implementation.
                        boolean setDdrInfoResult = setDdrInfo(data.readInt(), data.readInt() != 0 ? EmcInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(setDdrInfoResult ? 1 : 0);
                        return true;
                    case 18:
                        data.enforceInterface(DESCRIPTOR);
                        // Same reply layout as code 16, with no argument read first.
                        EmcInfo lvdsInfo = getLvdsInfo();
                        reply.writeNoException();
                        if (lvdsInfo != null) {
                            reply.writeInt(1);
                            lvdsInfo.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        // Same presence-int convention as code 17, without the index.
                        boolean setLvdsInfoResult = setLvdsInfo(data.readInt() != 0 ? EmcInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(setLvdsInfoResult ? 1 : 0);
                        return true;
                    case 20:
                        data.enforceInterface(DESCRIPTOR);
                        // Decodes the flag with != 0 exactly as the other boolean setters do.
                        boolean setLedStatusResult = setLedStatus(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(setLedStatusResult ? 1 : 0);
                        return true;
                    case 21:
                        data.enforceInterface(DESCRIPTOR);
                        boolean ledStatus = getLedStatus();
                        reply.writeNoException();
                        reply.writeInt(ledStatus ? 1 : 0);
                        return true;
                    case 22:
                        data.enforceInterface(DESCRIPTOR);
                        // No argument; the int is written directly.
                        int panelIndex = getPanelIndex();
                        reply.writeNoException();
                        reply.writeInt(panelIndex);
                        return true;
                    case 23:
                        data.enforceInterface(DESCRIPTOR);
                        // The index int is forwarded without any bounds check.
                        boolean setPanelIndexResult = setPanelIndex(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(setPanelIndexResult ? 1 : 0);
                        return true;
                    case 24:
                        data.enforceInterface(DESCRIPTOR);
                        boolean panelFlipMirror = getPanelFlipMirror();
                        reply.writeNoException();
                        reply.writeInt(panelFlipMirror ? 1 : 0);
                        return true;
                    case 25:
                        data.enforceInterface(DESCRIPTOR);
                        // The flag int is decoded with != 0.
                        boolean setPanelFlipMirrorResult = setPanelFlipMirror(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(setPanelFlipMirrorResult ? 1 : 0);
                        return true;
                    case 26:
                        data.enforceInterface(DESCRIPTOR);
                        boolean pwmPolarity = getPwmPolarity();
                        reply.writeNoException();
                        reply.writeInt(pwmPolarity ? 1 : 0);
                        return true;
                    case 27:
                        data.enforceInterface(DESCRIPTOR);
                        // The polarity flag is decoded with != 0.
                        boolean setPwmPolarityResult = setPwmPolarity(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(setPwmPolarityResult ? 1 : 0);
                        return true;
                    case 28:
                        data.enforceInterface(DESCRIPTOR);
                        // The result is an int, not a 1 or 0 boolean, so Proxy returns it
                        // unchanged.
                        int nfcSupport = getNfcSupport();
                        reply.writeNoException();
                        reply.writeInt(nfcSupport);
                        return true;
                    case 29:
                        data.enforceInterface(DESCRIPTOR);
                        Map usbAlsaCardsInfo = getUsbAlsaCardsInfo();
                        reply.writeNoException();
                        // writeMap writes each entry with type tags, and a null map reaches the
                        // proxy as null.
                        reply.writeMap(usbAlsaCardsInfo);
                        return true;
                    case 30:
                        data.enforceInterface(DESCRIPTOR);
                        int currentAudioCardNum = getCurrentAudioCardNum();
                        reply.writeNoException();
                        reply.writeInt(currentAudioCardNum);
                        return true;
                    case 31:
                        data.enforceInterface(DESCRIPTOR);
                        // The card number is read, and success is returned as 1 or 0.
                        boolean selectAudioCard = selectAudioCard(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(selectAudioCard ? 1 : 0);
                        return true;
                    case 32:
                        data.enforceInterface(DESCRIPTOR);
                        List<String> allCameraName = getAllCameraName();
                        reply.writeNoException();
                        // writeStringList keeps element order, and a null list is encoded so that
                        // createStringArrayList on the other side yields null.
                        reply.writeStringList(allCameraName);
                        return true;
                    case 33:
                        data.enforceInterface(DESCRIPTOR);
                        // Void call: after the method returns, only the no-exception marker is
                        // written, and the proxy reads nothing more.
                        changeUsingCamera(data.readString());
                        reply.writeNoException();
                        return true;
                    case 34:
                        data.enforceInterface(DESCRIPTOR);
                        String usingCameraName = getUsingCameraName();
                        reply.writeNoException();
                        reply.writeString(usingCameraName);
                        return true;
                    case 35:
                        data.enforceInterface(DESCRIPTOR);
                        // Same generic map encoding as code 29.
                        Map allCamera = getAllCamera();
                        reply.writeNoException();
                        reply.writeMap(allCamera);
                        return true;
                    case 36:
                        data.enforceInterface(DESCRIPTOR);
                        // Void call like code 33; the reply holds only the marker.
                        setCameraById(data.readString());
                        reply.writeNoException();
                        return true;
                    case 37:
                        data.enforceInterface(DESCRIPTOR);
                        int sdkVersion = getSdkVersion();
                        reply.writeNoException();
                        reply.writeInt(sdkVersion);
                        return true;
                    case 38:
                        data.enforceInterface(DESCRIPTOR);
                        // The enable flag is decoded with != 0.
                        boolean setPalmRejectionResult = setPalmRejection(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(setPalmRejectionResult ? 1 : 0);
                        return true;
                    case 39:
                        data.enforceInterface(DESCRIPTOR);
                        // The string result may be null.
                        String panelBinVersionInfo = getPanelBinVersionInfo();
                        reply.writeNoException();
                        reply.writeString(panelBinVersionInfo);
                        return true;
                    default:
                        // Codes this interface doesn't define fall through to Binder, which
                        // handles its own system codes and returns false for the rest; a false
                        // return is what makes Proxy try the fallback.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // The token check comes first, then the channel, then the two lists in Proxy's
                // order.
                data.enforceInterface(DESCRIPTOR);
                int channel = data.readInt();
                // The lists are read with the class loader of this Stub subclass, used for any
                // element types that need class lookup.
                ClassLoader classLoader = getClass().getClassLoader();
                // Java's left-to-right argument evaluation reads addresses before values, matching
                // the two writeList calls in Proxy.
                boolean setI2CDataListResult = setI2CDataList(channel, data.readArrayList(classLoader), data.readArrayList(classLoader));
                reply.writeNoException();
                reply.writeInt(setI2CDataListResult ? 1 : 0);
                return true;
            }
        }

        /**
         * Client-side implementation over a remote binder. Every method follows one pattern:
         * obtain request and reply Parcels, write the token and arguments, and call transact with
         * the method's code and flag 0, a synchronous call that waits for the reply. It then
         * either delegates to the default implementation or reads the exception marker and the
         * result, and recycles both Parcels in finally.
         */
        private static class Proxy implements IDeviceAidl {
            /**
             * Process-wide fallback shared by every Proxy instance. Stub.setDefaultImpl writes it
             * and refuses a second assignment; Stub.getDefaultImpl reads it.
             */
            public static IDeviceAidl sDefaultImpl;
            /**
             * Binder of the remote Stub, set once in the constructor and used for every transact.
             */
            private IBinder mRemote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the remote binder, so feeding it back into asInterface wraps the same
                // binder in a new Proxy.
                return this.mRemote;
            }

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                // Reports the same token that each request starts with.
                return Stub.DESCRIPTOR;
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setI2CData(int channel, int[] addresses, int[] values) throws RemoteException {
                // Both Parcels come from a shared pool and go back to it in the finally block, so
                // neither may be kept after this method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Stays false unless the reply holds a nonzero int.
                boolean result = false;
                try {
                    // Must be the first write, because the stub's enforceInterface reads it before
                    // any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The write order channel, addresses, values must match the stub's read order
                    // for code 1.
                    data.writeInt(channel);
                    data.writeIntArray(addresses);
                    data.writeIntArray(values);
                    // Blocks until the stub has written the reply. It returns false when the
                    // remote side didn't handle the code, which triggers the fallback below; a
                    // dead remote process surfaces as a RemoteException instead.
                    boolean transact = this.mRemote.transact(1, data, reply, 0);
                    // Delegates only when the remote didn't handle the call and a default is
                    // registered. The return inside try still runs the finally block that recycles
                    // both Parcels.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setI2CData(channel, addresses, values);
                    }
                    // Rethrows an exception the service wrote into the reply; otherwise it
                    // consumes the marker so the next read lands on the result.
                    reply.readException();
                    // Any nonzero int means success, matching the stub's 1 or 0.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    // Recycling runs on every exit path: a normal return, a fallback return or a
                    // thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int[] getI2CData(int channel, int[] addresses, int length) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(channel);
                    // The address array is followed by the length int, the order the stub reads
                    // for code 2.
                    data.writeIntArray(addresses);
                    data.writeInt(length);
                    boolean transact = this.mRemote.transact(2, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getI2CData(channel, addresses, length);
                    }
                    reply.readException();
                    // Reads the length and then the ints; a length of -1 gives null.
                    return reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setGpioData(int gpio, boolean value) throws RemoteException {
                // Holds the decoded reply before it is copied into result; the value returned is
                // the same true-for-nonzero reading as in the other boolean methods.
                boolean readResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(gpio);
                    // The boolean goes out as 1 or 0, which the stub reads back with != 0.
                    data.writeInt(value ? 1 : 0);
                    boolean transact = this.mRemote.transact(3, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setGpioData(gpio, value);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        readResult = true;
                    } else {
                        readResult = false;
                    }
                    result = readResult;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean getGpioData(int gpio) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(gpio);
                    // Code 4 selects the stub case that reads one int and answers with 1 or 0.
                    boolean transact = this.mRemote.transact(4, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getGpioData(gpio);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean getPanelPower() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The request holds only the token, since there are no arguments.
                    boolean transact = this.mRemote.transact(5, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPanelPower();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setPanelPower(boolean on) throws RemoteException {
                boolean readResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Encoded the same way as every other boolean argument in this proxy.
                    data.writeInt(on ? 1 : 0);
                    boolean transact = this.mRemote.transact(6, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPanelPower(on);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        readResult = true;
                    } else {
                        readResult = false;
                    }
                    result = readResult;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean getSupportEnable(int feature) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(feature);
                    // If this transact is unhandled and no default is set, the code still goes on
                    // to read the reply.
                    boolean transact = this.mRemote.transact(7, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSupportEnable(feature);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setLcdTestMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    // The mode int is sent unchanged under code 8.
                    boolean transact = this.mRemote.transact(8, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLcdTestMode(mode);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int getAdcData(int channel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(channel);
                    boolean transact = this.mRemote.transact(9, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAdcData(channel);
                    }
                    reply.readException();
                    // Returns the int exactly as the stub wrote it after the marker.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int getHdmiOutInfo(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);
                    boolean transact = this.mRemote.transact(10, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getHdmiOutInfo(type);
                    }
                    reply.readException();
                    // Same raw int read as getAdcData, under code 10.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public String getPanelType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(11, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPanelType();
                    }
                    reply.readException();
                    // A null String from the service comes back as null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setMultiPanel(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    // Code 12 pairs with getMultiPanel's code 13; the proxy itself keeps no record
                    // of the mode set.
                    boolean transact = this.mRemote.transact(12, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setMultiPanel(mode);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int getMultiPanel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(13, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMultiPanel();
                    }
                    reply.readException();
                    // No arguments were sent; the int result is returned unchanged.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setUSBOTGStatus(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(status);
                    // The status int is sent under code 14.
                    boolean transact = this.mRemote.transact(14, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setUSBOTGStatus(status);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int getUSBOTGStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(15, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUSBOTGStatus();
                    }
                    reply.readException();
                    // Returns the raw int reply from code 15.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public EmcInfo getDdrInfo(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(index);
                    boolean transact = this.mRemote.transact(16, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDdrInfo(index);
                    }
                    reply.readException();
                    // Presence int: nonzero means an EmcInfo body follows and CREATOR rebuilds it
                    // from the reply, while zero means the service returned null.
                    if (reply.readInt() != 0) {
                        return EmcInfo.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setDdrInfo(int index, EmcInfo emcInfo) throws RemoteException {
                boolean readResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(index);
                    // Writes presence int 1 and the body, or just 0 for null, so the stub can tell
                    // whether to call CREATOR.
                    if (emcInfo != null) {
                        data.writeInt(1);
                        // Flag 0 here, since this is a request argument rather than a return
                        // value.
                        emcInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean transact = this.mRemote.transact(17, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        // The fallback receives the caller's original emcInfo object, not a copy
                        // rebuilt from a Parcel.
                        return Stub.getDefaultImpl().setDdrInfo(index, emcInfo);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        readResult = true;
                    } else {
                        readResult = false;
                    }
                    result = readResult;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public EmcInfo getLvdsInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(18, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLvdsInfo();
                    }
                    reply.readException();
                    // Same presence check as getDdrInfo, for code 18's reply.
                    if (reply.readInt() != 0) {
                        return EmcInfo.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setLvdsInfo(EmcInfo emcInfo) throws RemoteException {
                boolean readResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same presence-int encoding as setDdrInfo, with no index before it.
                    if (emcInfo != null) {
                        data.writeInt(1);
                        emcInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean transact = this.mRemote.transact(19, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLvdsInfo(emcInfo);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        readResult = true;
                    } else {
                        readResult = false;
                    }
                    result = readResult;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setLedStatus(boolean on) throws RemoteException {
                boolean readResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sent under code 20, where the stub decodes the flag with != 0.
                    data.writeInt(on ? 1 : 0);
                    boolean transact = this.mRemote.transact(20, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLedStatus(on);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        readResult = true;
                    } else {
                        readResult = false;
                    }
                    result = readResult;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean getLedStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 21 carries only the token.
                    boolean transact = this.mRemote.transact(21, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLedStatus();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int getPanelIndex() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(22, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPanelIndex();
                    }
                    reply.readException();
                    // The int reply from code 22 is returned as read.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setPanelIndex(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The index is written as is; any validation belongs to the implementation.
                    data.writeInt(index);
                    boolean transact = this.mRemote.transact(23, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPanelIndex(index);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean getPanelFlipMirror() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 24 carries only the token, and the reply is 1 or 0.
                    boolean transact = this.mRemote.transact(24, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPanelFlipMirror();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setPanelFlipMirror(boolean enable) throws RemoteException {
                boolean readResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The enable flag goes as 1 or 0 under code 25.
                    data.writeInt(enable ? 1 : 0);
                    boolean transact = this.mRemote.transact(25, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPanelFlipMirror(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        readResult = true;
                    } else {
                        readResult = false;
                    }
                    result = readResult;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean getPwmPolarity() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 26 carries only the token.
                    boolean transact = this.mRemote.transact(26, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPwmPolarity();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setPwmPolarity(boolean polarity) throws RemoteException {
                boolean readResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The polarity flag goes as 1 or 0 under code 27.
                    data.writeInt(polarity ? 1 : 0);
                    boolean transact = this.mRemote.transact(27, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPwmPolarity(polarity);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        readResult = true;
                    } else {
                        readResult = false;
                    }
                    result = readResult;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int getNfcSupport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(28, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getNfcSupport();
                    }
                    reply.readException();
                    // Returns code 28's int reply unchanged, not reduced to a boolean.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public Map getUsbAlsaCardsInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(29, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUsbAlsaCardsInfo();
                    }
                    reply.readException();
                    // readHashMap rebuilds the map using this Proxy's class loader for element
                    // classes; the result is a HashMap whatever Map type the service used.
                    return reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int getCurrentAudioCardNum() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(30, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCurrentAudioCardNum();
                    }
                    reply.readException();
                    // Returns code 30's int reply as read.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean selectAudioCard(int cardNum) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The card number is sent under code 31.
                    data.writeInt(cardNum);
                    boolean transact = this.mRemote.transact(31, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().selectAudioCard(cardNum);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public List<String> getAllCameraName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(32, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllCameraName();
                    }
                    reply.readException();
                    // createStringArrayList returns a new ArrayList, or null when the service sent
                    // null.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public void changeUsingCamera(String cameraName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(cameraName);
                    boolean transact = this.mRemote.transact(33, data, reply, 0);
                    // Inverted form of the usual fallback test: the reply is read when the remote
                    // handled the call or when no default exists. Only an unhandled call with a
                    // default registered goes to the default instead.
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // There is nothing to return, so after delegating the method simply falls
                        // through to finally.
                        Stub.getDefaultImpl().changeUsingCamera(cameraName);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public String getUsingCameraName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(34, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUsingCameraName();
                    }
                    reply.readException();
                    // A null camera name from the service comes back as null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public Map getAllCamera() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(35, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllCamera();
                    }
                    reply.readException();
                    // Same HashMap rebuild as getUsbAlsaCardsInfo, for code 35.
                    return reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public void setCameraById(String cameraId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(cameraId);
                    boolean transact = this.mRemote.transact(36, data, reply, 0);
                    // Same branch shape as changeUsingCamera; void calls need only readException
                    // from the reply.
                    if (transact || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setCameraById(cameraId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public int getSdkVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(37, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSdkVersion();
                    }
                    reply.readException();
                    // Returns code 37's int reply as read.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setPalmRejection(boolean enable) throws RemoteException {
                boolean readResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The enable flag goes as 1 or 0 under code 38.
                    data.writeInt(enable ? 1 : 0);
                    boolean transact = this.mRemote.transact(38, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPalmRejection(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        readResult = true;
                    } else {
                        readResult = false;
                    }
                    result = readResult;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public String getPanelBinVersionInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = this.mRemote.transact(39, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPanelBinVersionInfo();
                    }
                    reply.readException();
                    // Returns code 39's string, which may be null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.IDeviceAidl
            public boolean setI2CDataList(int channel, List addresses, List values) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(channel);
                    // writeList writes a count and then each element with a type tag; a null list
                    // is encoded so that readArrayList on the stub yields null.
                    data.writeList(addresses);
                    data.writeList(values);
                    // Code 40 is decoded in the stub's separate else branch rather than in the
                    // switch.
                    boolean transact = this.mRemote.transact(40, data, reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        // The fallback gets the caller's own List objects rather than lists
                        // rebuilt from the Parcel.
                        return Stub.getDefaultImpl().setI2CDataList(channel, addresses, values);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers the process-wide fallback that every Proxy uses when transact returns false.
         * Registration can succeed only once: a later call throws IllegalStateException even if
         * its argument is null, while a null argument before any registration just returns false
         * and sets nothing.
         */
        public static boolean setDefaultImpl(IDeviceAidl impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                // Stored in Proxy's static field, so the fallback applies to every proxy in the
                // process, including those created before this call.
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Returns the registered fallback or null; each Proxy method consults it only after a
         * transact that returned false.
         */
        public static IDeviceAidl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
