/*
 * A launcher task that, when executed, hands the given activity, wrapped as a binder, to the outer
 * client's remote service together with the task's timestamp.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityResultStarter extends RemoteClient.ActivityLauncher {
    private final Activity activity;
    private final RemoteClient.ActivityCallbacks launcher;

    ActivityResultStarter(RemoteClient.ActivityCallbacks launcher, Activity activity) {
        // The qualified super call ties this inner subclass to the same outer client whose service
        // execute() later calls.
        launcher.this$0.super();
        this.launcher = launcher;
        this.activity = activity;
    }

    @Override
    final void execute() throws RemoteException {
        // Tells the service of the activity (wrapped), with the task's time.
        this.launcher.this$0.service.register(BinderWrapper.wrap(this.activity), this.timestamp);
    }
}
