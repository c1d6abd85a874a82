package o;

import android.os.IBinder;

/** The client telemetry service over a remote binder (o.GetTransactionRecordsConvertor). */
public final class generateRandomInvoiceId extends AdsBinderProxy implements v {
    generateRandomInvoiceId(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
