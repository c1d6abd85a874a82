package app;

import android.os.IBinder;

/** Lets go of the bound service once no task waits for it (run on the manager's thread). */
final class ConnectionTask extends RemoteTask {
    private final RemoteServiceManager manager;

    ConnectionTask(RemoteServiceManager manager) {
        this.manager = manager;
    }

    @Override
    final void execute() {
        if (manager.service != null && manager.pendingTasks.isEmpty()) {
            IBinder binder = manager.service.asBinder();
            binder.unlinkToDeath(manager.deathRecipient, 0);
            manager.service = null;
            manager.binding = false;
        }
    }
}
