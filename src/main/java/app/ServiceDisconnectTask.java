/*
 * Runs on service disconnect: unlinks the manager's death recipient, then clears the manager's
 * service and binding flag.
 */
package app;

import android.util.Log;

final class ServiceDisconnectTask extends RemoteTask {
    private ManagerServiceConnection filter;

    @Override
    public final void execute() {
        RemoteServiceManager manager = this.filter.manager;
        PlayCoreLogger logger = manager.logger;
        Object[] objArr = new Object[0];
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", PlayCoreLogger.format(logger.tag, "unlinkToDeath", objArr));
        }
        // This reads manager.service, so it must run before service is set to null. The service is
        // expected to be non-null here.
        manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
        this.filter.manager.service = null;
        this.filter.manager.binding = false;
    }

    ServiceDisconnectTask(ManagerServiceConnection connection) {
        this.filter = connection;
    }
}
