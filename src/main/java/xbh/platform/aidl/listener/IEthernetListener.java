/*
 * Delivers two argument-free cable events, plug-in and plug-out, over a binder connection.
 * Stub.asInterface gives a same-process caller the receiver's own Stub and a remote caller a
 * Proxy. The Proxy sends only the interface token, under code 1 for plug-in or 2 for plug-out, and
 * Stub.onTransact checks the token and calls the matching method. A fallback set once through
 * setDefaultImpl backs both Proxy methods when the remote reports a code unhandled.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEthernetListener extends IInterface {
    void onEthernetPlugin() throws RemoteException;

    void onEthernetPlugout() throws RemoteException;

    abstract class Stub extends Binder implements IEthernetListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IEthernetListener";
        static final int TRANSACTION_onEthernetPlugin = 1;
        static final int TRANSACTION_onEthernetPlugout = 2;

        public Stub() {
            attachInterface(this, "xbh.platform.aidl.listener.IEthernetListener");
        }

        /**
         * Null gives null. An in-process binder with this interface attached is returned cast,
         * skipping parcels, and any other binder is wrapped in a fresh Proxy.
         */
        public static IEthernetListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("xbh.platform.aidl.listener.IEthernetListener");
            if (local == null || !(local instanceof IEthernetListener)) {
                return new Proxy(binder);
            }
            return (IEthernetListener) local;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // No payload is read: the code alone says which event happened, and enforceInterface
            // still rejects a token from another interface by throwing.
            if (code == 1) {
                data.enforceInterface("xbh.platform.aidl.listener.IEthernetListener");
                onEthernetPlugin();
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("xbh.platform.aidl.listener.IEthernetListener");
                onEthernetPlugout();
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("xbh.platform.aidl.listener.IEthernetListener");
                return true;
            }
        }

        private static class Proxy implements IEthernetListener {
            public static IEthernetListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "xbh.platform.aidl.listener.IEthernetListener";
            }

            @Override // xbh.platform.aidl.listener.IEthernetListener
            public void onEthernetPlugin() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.IEthernetListener");
                    // The parcel holds only the token. With flags 0 the call blocks until the
                    // receiver replies. A false result from transact goes to the fallback when one
                    // is installed; otherwise readException rethrows any exception the receiver
                    // wrote.
                    if (!this.mRemote.transact(1, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEthernetPlugin();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    // Recycled in finally, so both parcels go back to the pool whether or not the
                    // call throws.
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override // xbh.platform.aidl.listener.IEthernetListener
            public void onEthernetPlugout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("xbh.platform.aidl.listener.IEthernetListener");
                    if (!this.mRemote.transact(2, data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEthernetPlugout();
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
         * One fallback per process: null returns false and stores nothing, the first non-null impl
         * returns true, and any later call throws IllegalStateException.
         */
        public static boolean setDefaultImpl(IEthernetListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static IEthernetListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Ignores both events and returns no binder; one option for setDefaultImpl.
     */
    class Default implements IEthernetListener {
        @Override // xbh.platform.aidl.listener.IEthernetListener
        public void onEthernetPlugin() throws RemoteException {
        }

        @Override // xbh.platform.aidl.listener.IEthernetListener
        public void onEthernetPlugout() throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
