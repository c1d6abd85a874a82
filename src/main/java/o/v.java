package o;

import android.os.IInterface;

/** The client telemetry service ("com.google.android.gms.common.internal.service.IClientTelemetryService"). */
public interface v extends IInterface {
}
