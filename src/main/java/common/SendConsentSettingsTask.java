/*
 * Runnable that sends one ConsentSettings object to the owner's remote service. It logs a failure
 * when the owner's service is null or the call throws RemoteException.
 */
package common;

import android.os.RemoteException;

final class SendConsentSettingsTask implements Runnable {
    private final ConsentSettings settings;
    private final ServiceClient owner;

    SendConsentSettingsTask(ServiceClient owner, ConsentSettings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // The service is read when run executes, not when the task is built. afterServiceCall runs
        // only after a successful send.
        RemoteService service = this.owner.service;
        if (service == null) {
            this.owner.getHost().getLog().logFailure("Failed to send consent settings to service");
            return;
        }
        try {
            service.sendConsentSettings(this.settings);
            this.owner.afterServiceCall();
        } catch (RemoteException e) {
            this.owner.getHost().getLog().logFailureWithCause("Failed to send consent settings to the service", e);
        }
    }
}
