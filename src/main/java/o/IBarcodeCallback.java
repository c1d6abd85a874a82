package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The barcode service's callback ("android.binder.aidl.IBarcodeCallback"), as IBarcodeService registers it. */
public interface IBarcodeCallback extends IInterface {
    /** The callback's local side; a remote one is reached through Proxy. */
    abstract class Stub extends Binder implements IBarcodeCallback {
        public Stub() {
            attachInterface(this, "android.binder.aidl.IBarcodeCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** A callback in another process. */
        public static final class Proxy implements IBarcodeCallback {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
