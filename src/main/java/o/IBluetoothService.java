package o;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** The binder of the location service's answer to a location updates registration (o.ServiceClient): completes its task, and undoes a failed one. */
final class IBluetoothService extends android.os.Binder {
    private final TaskCompletionSource<Void> result;
    private final Runnable onFailure;

    IBluetoothService(TaskCompletionSource<Void> result, Runnable onFailure) {
        this.result = result;
        this.onFailure = onFailure;
    }

    void onResult(Status status) {
        if (status.isSuccess()) {
            result.trySetResult(null);
        } else {
            result.trySetException(new ApiException(status));
            onFailure.run();
        }
    }
}
