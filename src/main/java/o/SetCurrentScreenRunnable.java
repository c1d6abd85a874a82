/*
 * Reports the current screen to the bound measurement service along with the host's package name.
 * It marks the task finished only when the remote call succeeds.
 */
package o;

import android.os.RemoteException;

final class SetCurrentScreenRunnable implements Runnable {
    private final AppMeasurementHost host;
    private final EventParams screen;

    SetCurrentScreenRunnable(final AppMeasurementHost host, final EventParams screen) {
        this.host = host;
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MeasurementService service = this.host.service;
        if (service == null) {
            this.host.getLogger().getErrorLogger().log("Failed to send current screen to service");
            return;
        }
        try {
            // A null screen is still reported, as id 0 with a null name and class, rather than
            // skipping the call.
            if (this.screen == null) {
                service.logEventWithTime(0L, null, null, this.host.getContext().getPackageName());
            }
            else {
                service.logEventWithTime(this.screen.id, this.screen.screenName, this.screen.screenClass, this.host.getContext().getPackageName());
            }
            this.host.onTaskFinished();
        }
        catch (RemoteException ex) {
            this.host.getLogger().getErrorLogger().log("Failed to send current screen to the service", ex);
        }
    }
}
