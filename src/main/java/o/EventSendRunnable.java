/*
 * Delivers one event to the bound measurement service by one of three routes. It goes through the
 * host's own send method, or initializes directly with the client config when no app id is given,
 * or logs analytics under the app id with the logger's tag. A missing service drops the event with
 * an error log; otherwise the host is told the task finished, even if the remote call failed.
 */
package o;

import android.os.RemoteException;
import android.text.TextUtils;

import app.ParcelableRecord;

final class EventSendRunnable implements Runnable {
    private final AppMeasurementHost host;
    private final boolean sendThroughHost;
    private final boolean omitEvent;
    private final EventData event;
    private final ParcelableRecord clientConfig;
    private final java.lang.String appId;

    EventSendRunnable(final AppMeasurementHost host, final boolean sendThroughHost, final boolean omitEvent, final EventData event, final ParcelableRecord clientConfig, final java.lang.String appId) {
        this.host = host;
        this.sendThroughHost = sendThroughHost;
        this.omitEvent = omitEvent;
        this.event = event;
        this.clientConfig = clientConfig;
        this.appId = appId;
    }

    @Override
    public final void run() {
        final MeasurementService service = this.host.service;
        if (service == null) {
            this.host.getLogger().getErrorLogger().log("Discarding data. Failed to send event to service");
            return;
        }
        if (this.sendThroughHost) {
            // When omitEvent is set the host receives null in place of the event, while the client
            // config is still passed.
            this.host.sendEvent(service, (this.omitEvent ? null : this.event), this.clientConfig);
        }
        else {
            try {
                // TextUtils.isEmpty treats both a null and an empty app id as absent, which
                // selects initialize over logAnalytics.
                if (TextUtils.isEmpty(this.appId)) {
                    service.initialize(this.event, this.clientConfig);
                }
                else {
                    service.logAnalytics(this.event, this.appId, this.host.getLogger().getLogTag());
                }
            }
            catch (RemoteException ex) {
                this.host.getLogger().getErrorLogger().log("Failed to send event to the service", ex);
            }
        }
        this.host.onTaskFinished();
    }
}
