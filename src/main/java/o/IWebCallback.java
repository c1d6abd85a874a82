/*
 * Receives location updates over a binder: onTransact checks the caller's interface token, reads
 * the typed parcelable for code 1 or 2 and hands it to the matching abstract method, and leaves
 * any other code to Binder's default handling.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * The binder a location updates registration hands the location service (its location callback): the service
 * calls it with each location result (code 1) and each change of availability (code 2).
 */
public abstract class IWebCallback extends Binder implements IInterface {
    static final String DESCRIPTOR = "com.google.android.gms.location.internal.ILocationCallback";

    protected IWebCallback() {
        // Registering this object under DESCRIPTOR lets queryLocalInterface return it within the
        // same process, so local callers reach it without parceling.
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onLocationResult(LocationResult locationResult);

    public abstract void onLocationAvailability(LocationAvailability locationAvailability);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // enforceInterface throws a SecurityException when the parcel's token is not
            // DESCRIPTOR, before anything is read.
            data.enforceInterface(DESCRIPTOR);
            onLocationResult(ParcelUtils.readTyped(data, LocationResult.CREATOR));
            return true;
        }
        if (code == 2) {
            data.enforceInterface(DESCRIPTOR);
            onLocationAvailability(ParcelUtils.readTyped(data, LocationAvailability.CREATOR));
            return true;
        }
        // Any other code, including the interface query transaction, goes to Binder's own
        // handling.
        return super.onTransact(code, data, reply, flags);
    }
}
