/*
 * Delivers one integer motion value from one process to another over Binder. A sender wraps the
 * listener's IBinder with Stub.asInterface, which yields a Proxy for a remote binder. Calling
 * onMotionValueChanged on that Proxy sends the value as transaction 1 and waits. On the receiving
 * side, the Stub subclass decodes the value in onTransact and runs its own onMotionValueChanged. A
 * static default implementation, shared by all proxies, takes over calls the remote side does not
 * handle.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMotionSensorListener
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements IMotionSensorListener
    {

        public static IMotionSensorListener asInterface(IBinder obj)
        {
            if(obj == null)
                return null;
            android.os.IInterface iin = obj.queryLocalInterface("xbh.platform.aidl.listener.IMotionSensorListener");
            if(iin != null && (iin instanceof IMotionSensorListener))
                return (IMotionSensorListener)iin;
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
            // Answers with the descriptor string instead of dispatching to a method, so a peer can
            // ask which interface this binder implements.
            case 1598968902: 
                reply.writeString("xbh.platform.aidl.listener.IMotionSensorListener");
                return true;

            case 1:
                data.enforceInterface("xbh.platform.aidl.listener.IMotionSensorListener");
                int _arg0;
                _arg0 = data.readInt();
                onMotionValueChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            // Codes other than the two above go to Binder's own handling, which reports them as
            // unhandled; the caller's transact then returns false.
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IMotionSensorListener";
        /**
         * Must equal the code passed to transact in the Proxy and the case handled in onTransact.
         */
        static final int TRANSACTION_onMotionValueChanged = 1;


        public Stub()
        {
            attachInterface(this, "xbh.platform.aidl.listener.IMotionSensorListener");
        }

        private static class Proxy
            implements IMotionSensorListener
        {
            /**
             * Static, so one value serves every Proxy of this interface; it is set only through
             * setDefaultImpl.
             */
            public static IMotionSensorListener sDefaultImpl;

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "xbh.platform.aidl.listener.IMotionSensorListener";
            }

            public void onMotionValueChanged(int value)
                throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("xbh.platform.aidl.listener.IMotionSensorListener");
                    _data.writeInt(value);
                    // Flags 0 makes a two-way call: it blocks until the remote onTransact has run
                    // and filled the reply.
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onMotionValueChanged(value);
                        return;
                    }
                    // Rethrows here any exception the remote side recorded in the reply.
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


        public static boolean setDefaultImpl(IMotionSensorListener impl)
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

        public static IMotionSensorListener getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    abstract void onMotionValueChanged(int value)
        throws RemoteException;

    /**
     * No-op listener; asBinder returns null, so it has no binder to transact over.
     */
    class Default implements IMotionSensorListener {

        public void onMotionValueChanged(int value) throws RemoteException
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
