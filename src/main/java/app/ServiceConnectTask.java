/*
 * Runs when the manager's service connection supplies a binder. It turns the binder into the
 * service interface and links the manager's death recipient to it. It then clears the binding flag
 * and runs every task queued while the connection was pending.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.Iterator;

final class ServiceConnectTask extends RemoteTask {
    private ManagerServiceConnection filter;
    private IBinder binder;

    @Override
    public final void execute() {
        // manager.service is set first because the linkToDeath call below reads it.
        this.filter.manager.service = (IInterface) this.filter.manager.serviceConverter.asInterface(this.binder);
        RemoteServiceManager manager = this.filter.manager;
        PlayCoreLogger logger = manager.logger;
        Object[] objArr = new Object[0];
        // The message is built and logged only when PlayCore INFO logging is enabled.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", PlayCoreLogger.format(logger.tag, "linkToDeath", objArr));
        }
        try {
            manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
        } catch (RemoteException e) {
            PlayCoreLogger errorLogger = manager.logger;
            Object[] errorArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(errorLogger.tag, "linkToDeath failed", errorArgs), e);
            }
        }
        this.filter.manager.binding = false;
        // Run the tasks queued while the service was not yet connected
        Iterator it = this.filter.manager.pendingTasks.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        // The clear comes after the loop, so each queued task runs once. If a task throws, the
        // remaining tasks and the clear are skipped.
        this.filter.manager.pendingTasks.clear();
    }

    ServiceConnectTask(ManagerServiceConnection connection, IBinder binder) {
        this.filter = connection;
        this.binder = binder;
    }
}
