// Stand-in for the screen vendor's service: the IKeyWhiteBoardListener callback type. The helpers only pass it
// on to the service, so its callback methods are not known here and none are declared.
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IKeyWhiteBoardListener extends IInterface {

    abstract class Stub extends Binder implements IKeyWhiteBoardListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IKeyWhiteBoardListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
