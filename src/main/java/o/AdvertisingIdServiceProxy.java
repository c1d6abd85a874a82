/*
 * Client-side binder proxy for a remote advertising-ID service. Each method builds a request
 * parcel, sends it with a numeric transaction code through AdsBinderProxy.transact, reads one
 * value from the reply and recycles the reply.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdsBinderProxy implements AdvertisingIdService {
    AdvertisingIdServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final java.lang.String getId() throws RemoteException {
        Parcel reply = super.transact(1, obtainRequest());
        java.lang.String id = reply.readString();
        // The reply is recycled only after its value is read, because reading a recycled parcel is
        // invalid.
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isTrackingLimited() throws RemoteException {
        Parcel reply = super.transact(6, obtainRequest());
        boolean read = AdsParcels.readBoolean(reply);
        reply.recycle();
        return read;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
        Parcel data = obtainRequest();
        AdsParcels.writeBoolean(data, true);
        Parcel reply = super.transact(2, data);
        boolean read = AdsParcels.readBoolean(reply);
        reply.recycle();
        return read;
    }
}
