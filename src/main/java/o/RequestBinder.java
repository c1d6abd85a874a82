/*
 * Base Binder for a local interface: it registers itself under a descriptor, requires incoming
 * user transactions to carry that descriptor, and passes them to handleTransaction, which
 * subclasses override.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RequestBinder extends Binder implements IInterface {
    public RequestBinder(java.lang.String descriptor) {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean z;
        // Codes above 16777215, Binder's last user code, are system transactions handled by Binder
        // itself; for user codes, enforceInterface throws SecurityException on a descriptor
        // mismatch.
        if (code > 16777215) {
            z = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            z = false;
        }
        if (z) {
            return true;
        }
        // Reached for user codes and for system codes Binder did not handle; the default returns
        // false, marking the code unknown.
        return handleTransaction(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
