/*
 * Binder stub for the location listener interface: asInterface reuses a local implementation found
 * on the binder or else wraps the binder in a proxy, and transaction code 1 passes a parcelled
 * Location to onLocationResult.
 */
package o;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LocationListenerStub extends InterfaceBinder implements LocationListener {
    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public static LocationListener asInterface(IBinder binder) {
        final IInterface service = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");

        if (service instanceof LocationListener) {
            return (LocationListener) service;
        }

        return new LocationListenerProxy(binder);
    }

    @Override
    public final boolean handleTransaction(int iCode, Parcel parcel, Parcel reply, int flags) {
        // Any other code returns false, leaving that transaction unhandled here.
        if (iCode == 1) {
            this.onLocationResult(ParcelUtils.readTyped(parcel, Location.CREATOR));
            return true;
        }

        return false;
    }
}
