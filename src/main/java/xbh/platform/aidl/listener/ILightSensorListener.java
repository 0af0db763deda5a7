/*
 * Carries one integer light reading across processes over Binder. Stub.asInterface turns an
 * IBinder into a listener, returning the local object in the same process or a Proxy otherwise.
 * The Proxy writes the value into a Parcel under code 1, and the receiving Stub's onTransact reads
 * it back and calls onLightValueChanged. Every Proxy shares one default implementation, set once
 * through setDefaultImpl, which is used when the remote side leaves the call unhandled.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILightSensorListener
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements ILightSensorListener
    {

        public static ILightSensorListener asInterface(IBinder obj)
        {
            if(obj == null)
                return null;
            // A binder attached by a Stub in this process returns that Stub here, so calls skip
            // parceling; any other binder is wrapped in a new Proxy.
            android.os.IInterface iin = obj.queryLocalInterface("xbh.platform.aidl.listener.ILightSensorListener");
            if(iin != null && (iin instanceof ILightSensorListener))
                return (ILightSensorListener)iin;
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
                reply.writeString("xbh.platform.aidl.listener.ILightSensorListener");
                return true;

            case 1:
                // Throws if the caller's interface token differs from this descriptor; the token
                // is read before the int because the Proxy writes the token first.
                data.enforceInterface("xbh.platform.aidl.listener.ILightSensorListener");
                int _arg0;
                _arg0 = data.readInt();
                onLightValueChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ILightSensorListener";
        static final int TRANSACTION_onLightValueChanged = 1;


        public Stub()
        {
            // Registering under the descriptor is what lets asInterface find this object through
            // queryLocalInterface.
            attachInterface(this, "xbh.platform.aidl.listener.ILightSensorListener");
        }

        private static class Proxy
            implements ILightSensorListener
        {
            public static ILightSensorListener sDefaultImpl;

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "xbh.platform.aidl.listener.ILightSensorListener";
            }

            public void onLightValueChanged(int value)
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("xbh.platform.aidl.listener.ILightSensorListener");
                    _data.writeInt(value);
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    // A false status means the remote object left code 1 unhandled; the default
                    // implementation, if set, then gets the call instead.
                    if(!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onLightValueChanged(value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact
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


        public static boolean setDefaultImpl(ILightSensorListener impl)
        {
            // A second set after a non-null one throws; a null argument returns false and leaves
            // the slot empty, so a later call can still set it.
            if(Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if(impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ILightSensorListener getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    abstract void onLightValueChanged(int value)
        throws RemoteException;

    class Default implements ILightSensorListener {

        public void onLightValueChanged(int value) throws RemoteException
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
