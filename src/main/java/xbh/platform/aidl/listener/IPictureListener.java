/*
 * Defines a two-method Binder callback: one method reports an integer under transaction code 1,
 * the other an on/off flag under code 2. A Proxy obtained from Stub.asInterface writes the
 * interface token and the argument, makes a blocking call, and rethrows any exception the receiver
 * recorded. The Stub's onTransact switches on the code, reads the argument and calls the matching
 * method. Both proxy methods fall back to one shared default implementation when the remote side
 * leaves a code unhandled, and Default ignores both calls.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPictureListener
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements IPictureListener
    {

        public static IPictureListener asInterface(IBinder obj)
        {
            if(obj == null)
                return null;
            android.os.IInterface iin = obj.queryLocalInterface("xbh.platform.aidl.listener.IPictureListener");
            if(iin != null && (iin instanceof IPictureListener))
                return (IPictureListener)iin;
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
            // Each case reads exactly what the matching Proxy method wrote, so codes and argument
            // types must stay paired: 1 carries an int, 2 a boolean sent as an int.
            switch(code)
            {
            case 1598968902: 
                reply.writeString("xbh.platform.aidl.listener.IPictureListener");
                return true;

            // Braces give each case its own scope so both can declare _arg0 with different types.
            case 1: {
                data.enforceInterface("xbh.platform.aidl.listener.IPictureListener");
                int _arg0;
                _arg0 = data.readInt();
                onBacklightChanged(_arg0);
                reply.writeNoException();
                return true;
            }

            case 2: {
                data.enforceInterface("xbh.platform.aidl.listener.IPictureListener");
                boolean _arg0;
                // Any nonzero int reads as true; the Proxy sends 1 or 0.
                _arg0 = data.readInt() != 0;
                onBacklightOnOff(_arg0);
                reply.writeNoException();
                return true;
            }
            }
            // Unlisted codes, such as 3, go to Binder's own handling and are reported as
            // unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IPictureListener";
        static final int TRANSACTION_onBacklightChanged = 1;
        static final int TRANSACTION_onBacklightOnOff = 2;


        public Stub()
        {
            // Lets queryLocalInterface find this object, so asInterface hands same-process callers
            // the Stub instead of a Proxy.
            attachInterface(this, "xbh.platform.aidl.listener.IPictureListener");
        }

        private static class Proxy
            implements IPictureListener
        {
            /**
             * One static slot for all proxies of this interface, filled through setDefaultImpl.
             */
            public static IPictureListener sDefaultImpl;

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "xbh.platform.aidl.listener.IPictureListener";
            }

            public void onBacklightChanged(int value)
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("xbh.platform.aidl.listener.IPictureListener");
                    _data.writeInt(value);
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onBacklightChanged(value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onBacklightOnOff(boolean state)
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("xbh.platform.aidl.listener.IPictureListener");
                    // Encodes the flag as an int: true becomes 1 and false 0, and onTransact
                    // decodes it by testing for nonzero.
                    _data.writeInt(((int) ((state) ? 1 : 0)));
                    // Code 2 selects onBacklightOnOff on the receiver; passing 1 here would run
                    // onBacklightChanged with the flag's int instead.
                    boolean _status = mRemote.transact(2, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onBacklightOnOff(state);
                        return;
                    }
                    // Rethrows any exception the receiver recorded in the reply.
                    _reply.readException();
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


        public static boolean setDefaultImpl(IPictureListener impl)
        {
            // A second call throws once a default exists; a null impl returns false and leaves the
            // slot open.
            if(Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if(impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPictureListener getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    abstract void onBacklightChanged(int value)
        throws RemoteException;

    abstract void onBacklightOnOff(boolean state)
        throws RemoteException;

    class Default implements IPictureListener {

        public void onBacklightChanged(int value) throws RemoteException
        {
        }

        public void onBacklightOnOff(boolean state) throws RemoteException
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
