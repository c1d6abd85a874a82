/*
 * Client-side binder proxy for the remote certificates interface named in the constructor. Each
 * method obtains a request parcel, writes its arguments in a fixed order and sends it with its own
 * transaction code through transact. It then reads one value from the reply and recycles the
 * reply. The write order and codes must match what the remote side reads, so reordering the
 * ParcelUtils calls changes the wire format. RemoteException from transact propagates to the
 * caller.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesApiProxy extends AdsBinderProxy implements CertificatesApi
{
    GoogleCertificatesApiProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
    
    // Binder transaction 5
    @Override
    public final boolean check(final DejavooCardType dejavooCardType, final ObjectWrapper remoteObject) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeTyped(data, dejavooCardType);
        ParcelUtils.writeStrongInterface(data, remoteObject);
        final Parcel reply = this.transact(5, data);
        // The result is read before recycle, because a recycled parcel must not be read again.
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
    
    // Binder transaction 6
    @Override
    public final DejavooCardHolderVerificationMethod lookup(final LookupRequest lookupRequest) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeTyped(data, lookupRequest);
        final Parcel reply = this.transact(6, data);
        final DejavooCardHolderVerificationMethod dejavooCardHolderVerificationMethod = ParcelUtils.readTyped(reply, DejavooCardHolderVerificationMethod.CREATOR);
        reply.recycle();
        return dejavooCardHolderVerificationMethod;
    }
    
    // Binder transaction 7
    @Override
    public final boolean read() throws RemoteException {
        final Parcel data = this.obtainRequest();
        final Parcel reply = this.transact(7, data);
        final boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
