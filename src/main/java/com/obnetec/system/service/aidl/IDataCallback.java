package com.obnetec.system.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDataCallback extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IDataCallback {
        /**
         * Must be identical on both ends of the binder. enforceInterface rejects a call whose
         * token does not match.
         */
        private static final java.lang.String DESCRIPTOR = "com.obnetec.system.service.aidl.IDataCallback";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.obnetec.system.service.aidl.IDataCallback interface,
         * generating a proxy if needed.
         */
        public static com.obnetec.system.service.aidl.IDataCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface. A binder in the same process returns the local
            // object directly and skips the parcel round trip.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.obnetec.system.service.aidl.IDataCallback))) {
                return ((com.obnetec.system.service.aidl.IDataCallback) iin);
            }
            return new com.obnetec.system.service.aidl.IDataCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callback: {
                    // The call is rejected unless the sender wrote the same interface token first.
                    data.enforceInterface(DESCRIPTOR);
                    com.obnetec.system.service.aidl.DataInfo _arg0;
                    // A leading int of 1 means a DataInfo follows, and 0 means null. This must
                    // match Proxy.callback.
                    if ((0 != data.readInt())) {
                        _arg0 = com.obnetec.system.service.aidl.DataInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.callback(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.obnetec.system.service.aidl.IDataCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callback(com.obnetec.system.service.aidl.DataInfo info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
                    // If the transaction is not handled on the remote side and a default
                    // implementation is registered, the call goes to that local implementation
                    // instead, and no reply is read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().callback(info);
                        return;
                    }
                    // Rethrows any exception the remote callback reported through writeNoException
                    // or its error counterpart.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static com.obnetec.system.service.aidl.IDataCallback sDefaultImpl;
        }

        /**
         * The only method code this interface defines. The proxy and the stub must use the same
         * number.
         */
        static final int TRANSACTION_callback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Can be set once per process. A second non-null-checked call throws, and passing null
         * leaves it unset and returns false.
         */
        public static boolean setDefaultImpl(com.obnetec.system.service.aidl.IDataCallback impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.obnetec.system.service.aidl.IDataCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    public void callback(com.obnetec.system.service.aidl.DataInfo info) throws android.os.RemoteException;

    /**
     * Default implementation for IDataCallback.
     */
    class Default implements com.obnetec.system.service.aidl.IDataCallback {
        @Override
        public void callback(com.obnetec.system.service.aidl.DataInfo info) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
