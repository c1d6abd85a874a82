package o;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Completes a task from the status of the call it waited on (Play services' TaskUtil). */
final class TaskResults {
    private TaskResults() {
    }

    /** A successful status gives the task no value; another fails it with the status. */
    static void deliver(Status status, TaskCompletionSource<Void> source) {
        if (status.isSuccess()) {
            source.setResult(null);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
