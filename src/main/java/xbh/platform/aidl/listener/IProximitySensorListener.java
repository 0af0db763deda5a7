/*
 * Reports one integer proximity value to a listener that may live in another process.
 * Stub.asInterface returns the listener itself when its binder is local and otherwise wraps the
 * binder in a Proxy. The Proxy sends the value as transaction 1 with a blocking call. The
 * receiving Stub's onTransact checks the token, reads the int and calls onProximityChanged. A
 * single static default implementation, set at most once, answers for every Proxy when the remote
 * side does not handle the call.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProximitySensorListener
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements IProximitySensorListener
    {

        public static IProximitySensorListener asInterface(IBinder obj)
        {
            if(obj == null)
                return null;
            android.os.IInterface iin = obj.queryLocalInterface("xbh.platform.aidl.listener.IProximitySensorListener");
            // The instanceof test covers a local object registered under this descriptor that does
            // not implement this interface; such a binder is wrapped in a Proxy instead.
            if(iin != null && (iin instanceof IProximitySensorListener))
                return (IProximitySensorListener)iin;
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
            // Replies with the descriptor rather than calling a method, letting a peer learn which
            // interface this binder serves.
            case 1598968902: 
                reply.writeString("xbh.platform.aidl.listener.IProximitySensorListener");
                return true;

            case 1:
                data.enforceInterface("xbh.platform.aidl.listener.IProximitySensorListener");
                int _arg0;
                _arg0 = data.readInt();
                onProximityChanged(_arg0);
                // Marks the reply as free of exceptions, so the Proxy's readException returns
                // normally.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IProximitySensorListener";
        static final int TRANSACTION_onProximityChanged = 1;


        public Stub()
        {
            attachInterface(this, "xbh.platform.aidl.listener.IProximitySensorListener");
        }

        private static class Proxy
            implements IProximitySensorListener
        {
            public static IProximitySensorListener sDefaultImpl;

            public IBinder asBinder()
            {
                // Returns the remote binder, not the Proxy, so the Proxy can be turned back into a
                // binder to pass on.
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "xbh.platform.aidl.listener.IProximitySensorListener";
            }

            public void onProximityChanged(int value)
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("xbh.platform.aidl.listener.IProximitySensorListener");
                    _data.writeInt(value);
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    // A false status means the receiver left code 1 unhandled; the default
                    // implementation, if any, then gets the value.
                    if(!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onProximityChanged(value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact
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


        public static boolean setDefaultImpl(IProximitySensorListener impl)
        {
            if(Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if(impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IProximitySensorListener getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    abstract void onProximityChanged(int value)
        throws RemoteException;

    class Default implements IProximitySensorListener {

        public void onProximityChanged(int value) throws RemoteException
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
