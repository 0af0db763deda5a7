package com.obnetec.system.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the system data service: a DataInfo request is either carried out
 * (setDataInfo) or answered with a filled-in DataInfo (getDataInfo); register/unregister add or
 * remove the callback that receives the service's notifications.
 */
public interface IDataManagerService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IDataManagerService {
        private static final java.lang.String DESCRIPTOR = "com.obnetec.system.service.aidl.IDataManagerService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.obnetec.system.service.aidl.IDataManagerService
         * interface, generating a proxy if needed.
         */
        public static com.obnetec.system.service.aidl.IDataManagerService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.obnetec.system.service.aidl.IDataManagerService))) {
                return ((com.obnetec.system.service.aidl.IDataManagerService) iin);
            }
            return new com.obnetec.system.service.aidl.IDataManagerService.Stub.Proxy(obj);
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
                case TRANSACTION_getDataInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    com.obnetec.system.service.aidl.DataInfo _result = this.getDataInfo(readInfo(data));
                    reply.writeNoException();
                    // The answer travels behind the same 1/0 marker as the request.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setDataInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    this.setDataInfo(readInfo(data));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_register: {
                    data.enforceInterface(DESCRIPTOR);
                    this.register(com.obnetec.system.service.aidl.IDataCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregister: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unregister(com.obnetec.system.service.aidl.IDataCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * A leading int of 1 means a DataInfo follows, and 0 means null.
         */
        static com.obnetec.system.service.aidl.DataInfo readInfo(android.os.Parcel parcel) {
            if ((0 != parcel.readInt())) {
                return com.obnetec.system.service.aidl.DataInfo.CREATOR.createFromParcel(parcel);
            }
            return null;
        }

        static void writeInfo(android.os.Parcel parcel, com.obnetec.system.service.aidl.DataInfo info) {
            if ((info != null)) {
                parcel.writeInt(1);
                info.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
        }

        private static class Proxy implements com.obnetec.system.service.aidl.IDataManagerService {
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
            public com.obnetec.system.service.aidl.DataInfo getDataInfo(com.obnetec.system.service.aidl.DataInfo info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writeInfo(_data, info);
                    mRemote.transact(Stub.TRANSACTION_getDataInfo, _data, _reply, 0);
                    _reply.readException();
                    return readInfo(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDataInfo(com.obnetec.system.service.aidl.DataInfo info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writeInfo(_data, info);
                    mRemote.transact(Stub.TRANSACTION_setDataInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void register(com.obnetec.system.service.aidl.IDataCallback callback) throws android.os.RemoteException {
                transactCallback(Stub.TRANSACTION_register, callback);
            }

            @Override
            public void unregister(com.obnetec.system.service.aidl.IDataCallback callback) throws android.os.RemoteException {
                transactCallback(Stub.TRANSACTION_unregister, callback);
            }

            private void transactCallback(int code, com.obnetec.system.service.aidl.IDataCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_getDataInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setDataInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_register = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_unregister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    public com.obnetec.system.service.aidl.DataInfo getDataInfo(com.obnetec.system.service.aidl.DataInfo info) throws android.os.RemoteException;

    public void setDataInfo(com.obnetec.system.service.aidl.DataInfo info) throws android.os.RemoteException;

    public void register(com.obnetec.system.service.aidl.IDataCallback callback) throws android.os.RemoteException;

    public void unregister(com.obnetec.system.service.aidl.IDataCallback callback) throws android.os.RemoteException;
}
