/*
 * A MeasurementClient remote task that asks the enclosing client's service to save activity state.
 * It holds the activity, a result key and the callbacks object, and uses that callbacks object's
 * outer MeasurementClient both as its own owner and as the source of the service it calls.
 */
package app;

import android.app.Activity;
import android.os.RemoteException;

import o.ResultKey;

final class LaunchRequest extends MeasurementClient.RemoteTask {
    private final Activity activity;
    private final ResultKey cardIssuerCode;
    private final MeasurementClient.ActivityCallbacks callback;

    LaunchRequest(MeasurementClient.ActivityCallbacks callback, Activity activity, ResultKey cardIssuerCode) {
        // The qualified super call makes callback's owner the enclosing MeasurementClient of this
        // RemoteTask.
        callback.this$0.super();
        this.callback = callback;
        this.activity = activity;
        this.cardIssuerCode = cardIssuerCode;
    }

    @Override // app.MeasurementClient.RemoteTask
    final void execute() throws RemoteException {
        // The activity is wrapped through BinderWrapper before the call, and the task's inherited
        // timestamp is passed along with the result key.
        this.callback.this$0.service.saveActivityState(o.BinderWrapper.wrap(this.activity), this.cardIssuerCode, this.timestamp);
    }
}
