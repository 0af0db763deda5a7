// Stand-in for the screen vendor's service: the IUserListener callback type. The helpers only pass it
// on to the service, so its callback methods are not known here and none are declared.
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IUserListener extends IInterface {

    abstract class Stub extends Binder implements IUserListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IUserListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
