package app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The manager's connection to its remote service: hands the bind and the loss of the service to
 * the manager's thread.
 */
final class ManagerServiceConnection implements ServiceConnection {
    final RemoteServiceManager manager;

    ManagerServiceConnection(RemoteServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        manager.post(new ServiceConnectTask(this, binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        manager.post(new ServiceDisconnectTask(this));
    }
}
