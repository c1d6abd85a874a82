/*
 * Asks the bound measurement service to bundle an event for the given app id. It hands the
 * resulting bytes back through the host's result sender under the given key.
 */
package o;

import android.os.RemoteException;

final class EventBundleRunnable implements Runnable {
    private final AppMeasurementHost host;
    private final EventData event;
    private final java.lang.String appId;
    private final ResultKey resultKey;

    EventBundleRunnable(final AppMeasurementHost host, final EventData event, final java.lang.String appId, final ResultKey resultKey) {
        this.host = host;
        this.event = event;
        this.appId = appId;
        this.resultKey = resultKey;
    }

    @Override
    public final void run() {
        byte[] eventBytes = null;
        try {
            final MeasurementService service = host.service;
            if (service == null) {
                host.getLogger().getErrorLogger().log("Discarding data. Failed to send event to service to bundle");
                return;
            }
            // Only a successful remote call reaches the task-finished hook; a missing service or a
            // RemoteException leaves eventBytes null.
            eventBytes = service.fetchBytes(event, appId);
            host.onTaskFinished();
        }
        catch (RemoteException ex) {
            host.getLogger().getErrorLogger().log("Failed to send event to the service to bundle", ex);
        }
        finally {
            // The finally block also runs after the early return, so a result is sent on every
            // path, null on failure.
            host.getResultSender().sendBytes(resultKey, eventBytes);
        }
    }
}
