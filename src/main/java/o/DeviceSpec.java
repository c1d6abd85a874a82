package o;

import android.os.RemoteException;

/** A call made on a Play services API client A that completes R (o.RegistrationMethods.Builder; app.DeviceInfoHelper's location updates). */
public interface DeviceSpec<A, R> {
    void accept(A client, R result) throws RemoteException;
}
