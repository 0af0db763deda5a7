/*
 * Sends a byte array to a callback in another process over Binder and brings the callee's changes
 * to it back. The Proxy writes the array under code 1. The Stub's onTransact builds a fresh array
 * from the parcel, passes it to onOpsData, and writes the same array into the reply after the
 * no-exception marker. The Proxy then copies those bytes into the caller's array, so edits the
 * callback makes in place are seen by the caller. In the same process, asInterface returns the
 * Stub itself and the array is shared directly.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpsCallBack
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements IOpsCallBack
    {

        public static IOpsCallBack asInterface(IBinder obj)
        {
            if(obj == null)
                return null;
            android.os.IInterface iin = obj.queryLocalInterface("xbh.platform.aidl.listener.IOpsCallBack");
            if(iin != null && (iin instanceof IOpsCallBack))
                return (IOpsCallBack)iin;
            else
                return new Proxy(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch(code)
            {
            case 1598968902: 
                reply.writeString("xbh.platform.aidl.listener.IOpsCallBack");
                return true;

            case 1:
                data.enforceInterface("xbh.platform.aidl.listener.IOpsCallBack");
                byte[] _arg0;
                // createByteArray allocates a new array of the sent length, so the implementation
                // works on a copy until it is written back below.
                _arg0 = data.createByteArray();
                onOpsData(_arg0);
                reply.writeNoException();
                // Written after the no-exception marker because the Proxy calls readException
                // before reading the bytes.
                reply.writeByteArray(_arg0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IOpsCallBack";
        static final int TRANSACTION_onOpsData = 1;


        public Stub()
        {
            attachInterface(this, "xbh.platform.aidl.listener.IOpsCallBack");
        }

        private static class Proxy
            implements IOpsCallBack
        {
            public static IOpsCallBack sDefaultImpl;

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "xbh.platform.aidl.listener.IOpsCallBack";
            }

            public void onOpsData(byte opsData[])
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("xbh.platform.aidl.listener.IOpsCallBack");
                    _data.writeByteArray(opsData);
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    // On a false status with a default implementation set, the default receives
                    // the caller's own array, so its edits land directly.
                    if(!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onOpsData(opsData);
                        return;
                    }
                    _reply.readException();
                    // Copies the reply bytes into the caller's existing array; the returned array
                    // must have the same length as the one sent.
                    _reply.readByteArray(opsData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
        }


        public static boolean setDefaultImpl(IOpsCallBack impl)
        {
            // Throws whenever a default is already set, so the first non-null impl stays in place.
            if(Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if(impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IOpsCallBack getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    abstract void onOpsData(byte opsData[])
        throws RemoteException;

    class Default implements IOpsCallBack {

        public void onOpsData(byte opsData[]) throws RemoteException
        {
        }

        public IBinder asBinder()
        {
            return null;
        }

        public Default()
        {
        }
    }

}
