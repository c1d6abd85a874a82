/*
 * A base for a binder proxy. Subclasses get a parcel that already starts with the interface token
 * from obtainParcel, write their arguments, then pass it with a transaction code to transact.
 * transact sends the parcel one-way and then recycles it.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class DukptPin implements IInterface {
    private final IBinder binder;
    private final java.lang.String descriptor;

    protected DukptPin(IBinder binder, java.lang.String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final void transact(int code, Parcel parcel) {
        try {
            try {
                // FLAG_ONEWAY with a null reply parcel means the call does not wait for, or read,
                // any reply.
                binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Runs even when the transaction throws, so callers must not use the parcel after
                // calling transact.
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // A RemoteException from the binder leaves through sneakyThrow without being declared;
            // sneakyThrow never returns, and the throw keyword only ends the method.
            throw sneakyThrow(thrown);
        }
    }

    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
