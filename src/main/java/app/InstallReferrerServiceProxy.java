/*
 * Client-side binder proxy: each getInstallReferrer call writes the request Bundle into a Parcel,
 * makes a synchronous transaction on the remote binder and reads the reply Bundle back.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls the install-referrer service in the Play Store's process through its binder. */
public final class InstallReferrerServiceProxy implements InstallReferrerService {
    private final IBinder remote;

    public InstallReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Bundle getInstallReferrer(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A leading int marks presence: 0 for a null request, or 1 followed by the Bundle; the
            // reply is read with the same 0/1 convention.
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            remote.transact(TRANSACTION_GET_INSTALL_REFERRER, data, reply, 0);
            // Rethrows any exception the remote side wrote, before the reply payload is read.
            reply.readException();
            return reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
