/*
 * Forwards a bundle of default event parameters, together with a client config, to the host's
 * bound measurement service. When no service is bound or the remote call fails, it only logs an
 * error and the parameters are dropped.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import app.ParcelableRecord;

final class DefaultEventParamsRunnable implements Runnable {
    private final AppMeasurementHost host;
    private final Bundle params;
    private final ParcelableRecord clientConfig;

    DefaultEventParamsRunnable(final AppMeasurementHost host, final Bundle params, final ParcelableRecord clientConfig) {
        this.host = host;
        this.params = params;
        this.clientConfig = clientConfig;
    }

    @Override
    public final void run() {
        // The service is read once into a local, so the null check and the remote call use the
        // same reference.
        final MeasurementService service = this.host.service;
        if (service == null) {
            this.host.getLogger().getErrorLogger().log("Failed to send default event parameters to service");
            return;
        }
        try {
            service.configure(this.params, this.clientConfig);
        }
        catch (RemoteException ex) {
            this.host.getLogger().getErrorLogger().log("Failed to send default event parameters to service", ex);
        }
    }
}
