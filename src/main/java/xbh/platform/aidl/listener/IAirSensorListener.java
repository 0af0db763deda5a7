/*
 * Carries one callback, six integer air readings delivered together, across a binder connection. A
 * sender obtains the listener through Stub.asInterface, which hands back the receiver's own Stub
 * when both sit in one process and a Proxy otherwise. The Proxy writes the six ints into a parcel
 * in argument order, and Stub.onTransact reads them back in that same order before calling the
 * receiver's onAirValueChanged. A fallback installed once through setDefaultImpl is shared by all
 * Proxy objects and is used only when the remote side reports the call unhandled.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAirSensorListener extends IInterface {
    void onAirValueChanged(int eco2value, int ec020, int ec02480, int vocvalue, int tvocPercent, int ecqIndex) throws RemoteException;

    abstract class Stub extends Binder implements IAirSensorListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IAirSensorListener";
        static final int TRANSACTION_onAirValueChanged = 1;

        public Stub() {
            attachInterface(this, "xbh.platform.aidl.listener.IAirSensorListener");
        }

        /**
         * A null binder gives null. A binder whose local interface is this type is returned as is,
         * so in-process calls skip parcels. Anything else, including a remote binder, is wrapped
         * in a new Proxy.
         */
        public static IAirSensorListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("xbh.platform.aidl.listener.IAirSensorListener");
            if (local == null || !(local instanceof IAirSensorListener)) {
                return new Proxy(binder);
            }
            return (IAirSensorListener) local;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // The six reads must mirror the Proxy's six writes one for one; swapping two
                // writes on either side would hand, say, tvocPercent to the vocvalue parameter
                // with no error raised.
                data.enforceInterface("xbh.platform.aidl.listener.IAirSensorListener");
                onAirValueChanged(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("xbh.platform.aidl.listener.IAirSensorListener");
                return true;
            }
        }

        private static class Proxy implements IAirSensorListener {
            public static IAirSensorListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "xbh.platform.aidl.listener.IAirSensorListener";
            }

            @Override // xbh.platform.aidl.listener.IAirSensorListener
            public void onAirValueChanged(int eco2value, int ec020, int ec02480, int vocvalue, int tvocPercent, int ecqIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.IAirSensorListener");
                    data.writeInt(eco2value);
                    data.writeInt(ec020);
                    data.writeInt(ec02480);
                    data.writeInt(vocvalue);
                    data.writeInt(tvocPercent);
                    data.writeInt(ecqIndex);
                    // Flags 0 makes the call block until the receiver returns. Only a false result
                    // from transact with a fallback present diverts to the fallback; in every
                    // other case readException rethrows whatever exception the receiver wrote.
                    if (!this.mRemote.transact(1, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onAirValueChanged(eco2value, ec020, ec02480, vocvalue, tvocPercent, ecqIndex);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * A null impl returns false and leaves the slot empty, so a later non-null call still
         * succeeds; once the slot is filled, every further call throws.
         */
        public static boolean setDefaultImpl(IAirSensorListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static IAirSensorListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    class Default implements IAirSensorListener {
        @Override // xbh.platform.aidl.listener.IAirSensorListener
        public void onAirValueChanged(int eco2value, int ec020, int ec02480, int vocvalue, int tvocPercent, int ecqIndex) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
