/*
 * Forwards a location to a listener in another process: each call packs it into a parcel under the
 * ILocationListener descriptor and sends it as transaction 1.
 */
package o;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls a remote ILocationListener: transaction 1 carries the location. */
public final class LocationListenerProxy extends AdsBinderProxy implements LocationListener {
    LocationListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final void onLocationResult(Location location) {
        Parcel data = obtainRequest();
        ParcelUtils.writeTyped(data, location);
        try {
            // The reply parcel is recycled at once, and a RemoteException is rethrown unchecked,
            // so callers see a failed remote call as IllegalStateException.
            transact(1, data).recycle();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
