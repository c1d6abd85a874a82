/*
 * Sends an activity and a filtered copy of its saved state to the measurement service as a queued
 * remote task. Of the saved state, only a nested Bundle under the screen service key is kept, and
 * every other entry is dropped before the call.
 */
package app;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

final class ActivityStateTask extends MeasurementClient.RemoteTask {
    private final MeasurementClient.ActivityCallbacks callbacks;
    private final Bundle savedState;
    private final Activity activity;

    ActivityStateTask(MeasurementClient.ActivityCallbacks callbacks, Bundle bundle, Activity activity) {
        // Runs the RemoteTask constructor with the enclosing MeasurementClient of the given
        // callbacks as the outer instance.
        callbacks.this$0.super();
        this.callbacks = callbacks;
        this.savedState = bundle;
        this.activity = activity;
    }

    @Override
    final void execute() throws RemoteException {
        // A null saved state is sent as null. A non-null one always yields a new Bundle, which
        // stays empty if the key is absent or its value is not a Bundle.
        Bundle bundle = null;
        if (this.savedState != null) {
            // Only the screen service entry is passed on.
            bundle = new Bundle();
            if (this.savedState.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = this.savedState.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        }
        this.callbacks.this$0.service.sendActivityState(o.BinderWrapper.wrap(this.activity), bundle, timestamp);
    }
}
