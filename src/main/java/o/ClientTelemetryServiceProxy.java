package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The client telemetry service over a remote binder (o.GetTransactionRecordsConvertor). */
public final class ClientTelemetryServiceProxy extends AdsBinderProxy implements IClientTelemetryService {
    ClientTelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public void RemoteActionCompatParcelizer(TelemetryData data) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelUtils.writeTyped(request, data);
        transact(1, request).recycle();
    }
}
