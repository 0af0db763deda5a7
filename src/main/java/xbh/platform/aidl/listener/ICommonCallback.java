/*
 * Gives a binder callback with two outcomes, plus the marshalling between processes: a failure
 * carrying an int code and a message, and a success carrying a response string. Stub.asInterface
 * hands a caller either the receiver's own Stub, when it lives in the same process, or a Proxy.
 * Each Proxy method writes the interface token and its arguments and sends them under its own
 * transaction code, 1 for failure and 2 for success. Stub.onTransact then routes each code to the
 * matching receiver method. Both Proxy methods share a process-wide fallback stored by
 * setDefaultImpl.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICommonCallback extends IInterface {
    void onRequestFailed(int errcode, String errmsg) throws RemoteException;

    void onRequestSuccess(String resp) throws RemoteException;

    abstract class Stub extends Binder implements ICommonCallback {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ICommonCallback";
        static final int TRANSACTION_onRequestFailed = 1;
        static final int TRANSACTION_onRequestSuccess = 2;

        public Stub() {
            attachInterface(this, "xbh.platform.aidl.listener.ICommonCallback");
        }

        /**
         * Null in, null out. A same-process Stub comes back directly; otherwise a Proxy wraps the
         * binder and every call goes through a parcel.
         */
        public static ICommonCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("xbh.platform.aidl.listener.ICommonCallback");
            if (local == null || !(local instanceof ICommonCallback)) {
                return new Proxy(binder);
            }
            return (ICommonCallback) local;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // enforceInterface throws if the sender's token names another interface. The int
                // is read before the string because the Proxy writes errcode first. A null errmsg
                // survives the trip as null, since Parcel string writes and reads keep null.
                data.enforceInterface("xbh.platform.aidl.listener.ICommonCallback");
                onRequestFailed(data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("xbh.platform.aidl.listener.ICommonCallback");
                onRequestSuccess(data.readString());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("xbh.platform.aidl.listener.ICommonCallback");
                return true;
            }
        }

        private static class Proxy implements ICommonCallback {
            public static ICommonCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "xbh.platform.aidl.listener.ICommonCallback";
            }

            @Override // xbh.platform.aidl.listener.ICommonCallback
            public void onRequestFailed(int errcode, String errmsg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.ICommonCallback");
                    data.writeInt(errcode);
                    data.writeString(errmsg);
                    // The call waits for the receiver (flags 0). If transact returns false and a
                    // fallback exists, the fallback receives the same errcode and errmsg;
                    // otherwise readException rethrows any exception written on the receiver's
                    // side.
                    if (!this.mRemote.transact(1, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRequestFailed(errcode, errmsg);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.listener.ICommonCallback
            public void onRequestSuccess(String resp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.ICommonCallback");
                    data.writeString(resp);
                    if (!this.mRemote.transact(2, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRequestSuccess(resp);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even if the
                    // transaction or readException throws.
                    _reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Allows at most one fallback per process. Null returns false without storing, a first
         * non-null impl returns true, and any call after that throws IllegalStateException.
         */
        public static boolean setDefaultImpl(ICommonCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static ICommonCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Ignores both outcomes and has no binder; one possible argument for setDefaultImpl.
     */
    class Default implements ICommonCallback {
        @Override // xbh.platform.aidl.listener.ICommonCallback
        public void onRequestFailed(int errcode, String errmsg) throws RemoteException {
        }

        @Override // xbh.platform.aidl.listener.ICommonCallback
        public void onRequestSuccess(String resp) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
