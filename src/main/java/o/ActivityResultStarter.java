package o;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityResultStarter extends ActivityResultHost.ActivityLauncher {
    private final Activity activity;
    private final ActivityResultHost.Launcher launcher;

    ActivityResultStarter(ActivityResultHost.Launcher launcher, Activity activity) {
        // The qualified super call binds this inner-class instance to the launcher's host.
        launcher.host.super();
        this.launcher = launcher;
        this.activity = activity;
    }

    @Override
    final void launch() throws RemoteException {
        // Registers this.contract under the key derived from the activity.
        this.launcher.host.activityResultRegistry.register(ActivityKeys.keyFor(this.activity), this.contract);
    }
}
