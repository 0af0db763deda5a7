/*
 * Reports changes to keyed settings across a binder connection, with one callback for each value
 * type: boolean, float, int and String. Stub.asInterface returns the receiver's own Stub when it
 * is in the same process and a Proxy otherwise. Each Proxy method writes the interface token, then
 * the key, then the value, and sends them under codes 1 to 4 in the order boolean, float, int,
 * String. Stub.onTransact reads key and value back in that order and calls the matching change
 * method. A single fallback set via setDefaultImpl is shared by every Proxy and is taken only when
 * the remote reports a code unhandled.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConfigListener extends IInterface {
    void onBooleanChange(String key, boolean value) throws RemoteException;

    void onFloatChange(String key, float value) throws RemoteException;

    void onIntChange(String key, int value) throws RemoteException;

    void onStringChange(String key, String value) throws RemoteException;

    abstract class Stub extends Binder implements IConfigListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IConfigListener";
        static final int TRANSACTION_onBooleanChange = 1;
        static final int TRANSACTION_onFloatChange = 2;
        static final int TRANSACTION_onIntChange = 3;
        static final int TRANSACTION_onStringChange = 4;

        public Stub() {
            attachInterface(this, "xbh.platform.aidl.listener.IConfigListener");
        }

        /**
         * Returns null for null. An in-process binder whose local interface is this type is cast
         * and returned, so its calls run directly without marshalling; any other binder gets a new
         * Proxy.
         */
        public static IConfigListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("xbh.platform.aidl.listener.IConfigListener");
            if (local == null || !(local instanceof IConfigListener)) {
                return new Proxy(binder);
            }
            return (IConfigListener) local;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each branch checks the interface token first, which throws if the sender used
            // another descriptor. It then reads the key before the value to match the Proxy's
            // write order.
            if (code == 1) {
                data.enforceInterface("xbh.platform.aidl.listener.IConfigListener");
                // Booleans travel as ints: the Proxy sends 1 or 0, and any nonzero int, such as 2
                // from another writer, reads back as true.
                onBooleanChange(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("xbh.platform.aidl.listener.IConfigListener");
                onFloatChange(data.readString(), data.readFloat());
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface("xbh.platform.aidl.listener.IConfigListener");
                onIntChange(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            } else if (code == 4) {
                data.enforceInterface("xbh.platform.aidl.listener.IConfigListener");
                onStringChange(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("xbh.platform.aidl.listener.IConfigListener");
                return true;
            }
        }

        private static class Proxy implements IConfigListener {
            public static IConfigListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "xbh.platform.aidl.listener.IConfigListener";
            }

            @Override // xbh.platform.aidl.listener.IConfigListener
            public void onBooleanChange(String key, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.IConfigListener");
                    data.writeString(key);
                    // True becomes 1 and false becomes 0, the form that onTransact decodes with !=
                    // 0.
                    data.writeInt(value ? 1 : 0);
                    // Flags 0 means the call waits for the receiver. A false return from transact
                    // diverts to the fallback only if one is set. Otherwise readException rethrows
                    // any exception the receiver wrote, and returns quietly after
                    // writeNoException.
                    if (!this.mRemote.transact(1, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onBooleanChange(key, value);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.listener.IConfigListener
            public void onFloatChange(String key, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.IConfigListener");
                    data.writeString(key);
                    // The value is written as a float and read with readFloat on the other side;
                    // writing it with any other type here would garble the value the receiver
                    // sees.
                    data.writeFloat(value);
                    if (!this.mRemote.transact(2, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onFloatChange(key, value);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.listener.IConfigListener
            public void onIntChange(String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.IConfigListener");
                    data.writeString(key);
                    data.writeInt(value);
                    // Uses code 3, which must match the onTransact branch that reads an int; under
                    // another code the value would be decoded for the wrong method.
                    if (!this.mRemote.transact(3, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onIntChange(key, value);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.listener.IConfigListener
            public void onStringChange(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.IConfigListener");
                    data.writeString(key);
                    // Either string may be null. Parcel writes and reads null strings as null, so
                    // a null value reaches the receiver's onStringChange unchanged.
                    data.writeString(value);
                    if (!this.mRemote.transact(4, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStringChange(key, value);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Allows one fallback per process. Null returns false and stores nothing, the first
         * non-null impl returns true, and any later call throws IllegalStateException, even with
         * the same impl.
         */
        public static boolean setDefaultImpl(IConfigListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static IConfigListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Drops every change and has no binder; can be passed to setDefaultImpl.
     */
    class Default implements IConfigListener {
        @Override // xbh.platform.aidl.listener.IConfigListener
        public void onBooleanChange(String key, boolean value) throws RemoteException {
        }

        @Override // xbh.platform.aidl.listener.IConfigListener
        public void onFloatChange(String key, float value) throws RemoteException {
        }

        @Override // xbh.platform.aidl.listener.IConfigListener
        public void onIntChange(String key, int value) throws RemoteException {
        }

        @Override // xbh.platform.aidl.listener.IConfigListener
        public void onStringChange(String key, String value) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
