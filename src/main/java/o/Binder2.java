package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the service-side binder stubs (Play Core's binder base shape): checks the interface
 * token and hands each call to onTransact(code, data).
 */
public abstract class Binder2 extends Binder implements IInterface {
    protected Binder2(java.lang.String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System transactions (dump, ping, interface queries) go to Binder itself.
        if (code > FIRST_CALL_TRANSACTION + 0xFFFFFE) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data);
    }

    /** Handles one call of the interface; false when the code is unknown. */
    protected abstract boolean onTransact(int code, Parcel data) throws RemoteException;
}
