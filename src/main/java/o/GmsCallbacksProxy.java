package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for the IGmsCallbacks binder interface. Each call writes its arguments
 * to a parcel and sends it with its own transaction code.
 */
public final class GmsCallbacksProxy extends AdsBinderProxy implements GmsCallbacks {

    /**
     * Creates a proxy for the binder passed as parameter (allowing calls to be made
     * to the service).
     *
     * @param iBinder the IBinder to use.
     */
    GmsCallbacksProxy(IBinder iBinder) {
        // This descriptor is written into every call and has to match the interface descriptor the
        // receiving side expects.
        super(iBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    /**
     * Sends transaction 1.
     *
     * @param statusCode the parameter to pass to the service.
     * @param binder     the parameter to pass to the service.
     * @param bundle     the parameter to pass to the service.
     * @throws RemoteException if the transaction fails.
     */
    @Override
    public final void sendBinderAndBundle(int statusCode, IBinder binder, Bundle bundle) throws RemoteException {
        // The order of writes is the wire format: status code, binder, then typed bundle. The
        // receiving side reads the fields in the same order, so reordering them corrupts the call.
        Parcel parcel = obtainRequest();
        parcel.writeInt(statusCode);
        parcel.writeStrongBinder(binder);
        AdsParcels.writeTypedObject(parcel, bundle);
        // Transaction codes 1, 2 and 3 are fixed by the interface. Renumbering them sends the
        // arguments to the wrong remote method.
        transact(1, parcel);
    }

    /**
     * Sends transaction 2.
     *
     * @param statusCode the parameter to pass to the service.
     * @param bundle     the parameter to pass to the service.
     * @throws RemoteException if the transaction fails.
     */
    @Override
    public final void sendBundle(int statusCode, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeInt(statusCode);
        AdsParcels.writeTypedObject(parcel, bundle);
        transact(2, parcel);
    }

    /**
     * Sends transaction 3.
     *
     * @param statusCode the parameter to pass to the service.
     * @param binder     the parameter to pass to the service.
     * @param payload    the parameter to pass to the service.
     * @throws RemoteException if the transaction fails.
     */
    @Override
    public final void sendBinderAndPayload(int statusCode, IBinder binder, CallbackPayload payload) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeInt(statusCode);
        parcel.writeStrongBinder(binder);
        AdsParcels.writeTypedObject(parcel, payload);
        transact(3, parcel);
    }
}
