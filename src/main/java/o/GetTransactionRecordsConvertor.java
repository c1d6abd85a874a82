/*
 * Describes how to bind to the telemetry service. It gives the superclass a fixed id, a version
 * constant, the interface descriptor, the start action and the feature list, and it turns the
 * returned binder into the service interface.
 */
package o;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GetTransactionRecordsConvertor extends DejavooTerminal$j {
    public GetTransactionRecordsConvertor(Context context, Looper looper, DejavooTerminal$ClientSettings clientSettings, ClientConnectionCallbacks resultCallbacks, SerialPortDevice networkError) {
        super(context, looper, 270, clientSettings, resultCallbacks, networkError);
    }

    @Override
    public final int RemoteActionCompatParcelizer() {
        return 203390000;
    }

    @Override
    public final java.lang.String onRequestPermissionsResult() {
        // This descriptor must equal the one queried in IconCompatParcelizer, or in-process
        // binders will not be recognised.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final boolean removeOnContextAvailableListener() {
        return true;
    }

    @Override
    public final ApiFeature[] getLifecycle() {
        return TelemetryFeatures.access$001;
    }

    @Override
    public final java.lang.String onSaveInstanceState() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface IconCompatParcelizer(IBinder iBinder) {
        // A missing binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A binder from the same process already holds the implementation, so it is returned
        // without wrapping.
        if (queryLocalInterface instanceof IClientTelemetryService) {
            return (IClientTelemetryService) queryLocalInterface;
        }
        // Otherwise the binder is remote, and calls go through a proxy that marshals them over it.
        return new ClientTelemetryServiceProxy(iBinder);
    }
}
