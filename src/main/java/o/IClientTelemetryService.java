package o;

import android.os.IInterface;
import android.os.RemoteException;

/** The client telemetry service ("com.google.android.gms.common.internal.service.IClientTelemetryService"). */
public interface IClientTelemetryService extends IInterface {
    /** Logs the telemetry data in the service. */
    void RemoteActionCompatParcelizer(TelemetryData data) throws RemoteException;
}
