package o;

import android.content.Intent;

/** An intent sent to a bound service; read completes its task once the intent is handled (ServiceIntentTask). */
final class ServiceIntentRequest {
    final Intent intent;
    final TaskCompletionSource<Void> task = new TaskCompletionSource<>();
    final Completion read = value -> task.trySetResult(null);

    ServiceIntentRequest(Intent intent) {
        this.intent = intent;
    }

    interface Completion {
        void read(Object value);
    }
}
