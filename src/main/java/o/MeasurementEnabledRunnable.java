/*
 * Sends the client config to the bound measurement service through its setMeasurementEnabled call.
 * The task-finished hook runs only after that remote call succeeds; a missing service or a
 * RemoteException just logs an error.
 */
package o;

import android.os.RemoteException;

final class MeasurementEnabledRunnable implements Runnable {
    private final AppMeasurementHost host;
    private final ClientConfig clientConfig;

    MeasurementEnabledRunnable(final AppMeasurementHost host, final ClientConfig clientConfig) {
        this.host = host;
        this.clientConfig = clientConfig;
    }

    @Override
    public final void run() {
        final MeasurementService service = host.service;
        if (service == null) {
            host.getLogger().getErrorLogger().log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            service.setMeasurementEnabled(clientConfig);
            host.onTaskFinished();
        }
        catch (RemoteException ex) {
            host.getLogger().getErrorLogger().log("Failed to send measurementEnabled to the service", ex);
        }
    }
}
