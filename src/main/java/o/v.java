package o;

import android.os.IInterface;
import android.os.RemoteException;

/** The client telemetry service ("com.google.android.gms.common.internal.service.IClientTelemetryService"). */
public interface v extends IInterface {
    /** Logs the telemetry data in the service. */
    void RemoteActionCompatParcelizer(serialize data) throws RemoteException;
}
