/*
 * Passes one string to a listener in another process over Binder. Stub.asInterface maps an IBinder
 * to a listener, giving back the local Stub when it lives in this process and a Proxy when it does
 * not. The Proxy writes the string under transaction code 1 and blocks for the reply. The Stub
 * reads the string in onTransact and hands it to onNfcByMcuChanged. When the remote side leaves
 * the call unhandled, every Proxy falls back to one shared default implementation set through
 * setDefaultImpl.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INfcByMcuListener
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements INfcByMcuListener
    {

        public static INfcByMcuListener asInterface(IBinder obj)
        {
            // A null binder gives a null listener rather than a Proxy around nothing.
            if(obj == null)
                return null;
            android.os.IInterface iin = obj.queryLocalInterface("xbh.platform.aidl.listener.INfcByMcuListener");
            if(iin != null && (iin instanceof INfcByMcuListener))
                return (INfcByMcuListener)iin;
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
                reply.writeString("xbh.platform.aidl.listener.INfcByMcuListener");
                return true;

            case 1:
                data.enforceInterface("xbh.platform.aidl.listener.INfcByMcuListener");
                String _arg0;
                // Read in the same order the Proxy wrote, token first and then the string; a null
                // string sent by the Proxy arrives as null.
                _arg0 = data.readString();
                onNfcByMcuChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.INfcByMcuListener";
        static final int TRANSACTION_onNfcByMcuChanged = 1;


        public Stub()
        {
            // Attaching under the descriptor lets queryLocalInterface return this object, so
            // same-process callers bypass the Proxy.
            attachInterface(this, "xbh.platform.aidl.listener.INfcByMcuListener");
        }

        private static class Proxy
            implements INfcByMcuListener
        {
            public static INfcByMcuListener sDefaultImpl;

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "xbh.platform.aidl.listener.INfcByMcuListener";
            }

            public void onNfcByMcuChanged(String data)
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("xbh.platform.aidl.listener.INfcByMcuListener");
                    _data.writeString(data);
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    // With a false status and a default implementation set, the call is repeated
                    // locally on the default and the reply is ignored.
                    if(!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onNfcByMcuChanged(data);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels are returned even when transact
                    // throws.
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


        public static boolean setDefaultImpl(INfcByMcuListener impl)
        {
            // The slot can be filled once: after a successful set, any further call throws, even
            // one passing null.
            if(Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if(impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static INfcByMcuListener getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    abstract void onNfcByMcuChanged(String nfcData)
        throws RemoteException;

    /**
     * Does nothing on each callback and returns a null binder.
     */
    class Default implements INfcByMcuListener {

        public void onNfcByMcuChanged(String nfcData) throws RemoteException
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
