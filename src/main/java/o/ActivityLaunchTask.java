/*
 * Forwards an activity event to the owning client's remote service, passing the wrapped activity
 * and the inherited timestamp.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityLaunchTask extends RemoteClient.ActivityLauncher {
    private final RemoteClient.ActivityCallbacks owner;
    private final Activity activity;

    ActivityLaunchTask(RemoteClient.ActivityCallbacks owner, Activity activity) {
        // The superclass is an inner class of the owner's enclosing client.
        owner.this$0.super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    final void execute() throws RemoteException {
        // The timestamp is inherited from the launcher superclass, and any RemoteException from
        // the service call propagates to whoever runs this task.
        this.owner.this$0.service.onActivityEvent(BinderWrapper.wrap(activity), timestamp);
    }
}
