package o;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call made on a connected Play services client that completes a task (o.DelegatingSignatureOperation
 * hands it to its owner's handler): the features it needs, whether missing ones are resolved, its method key.
 */
abstract class SignatureOperation {
    final Feature[] parts;
    final boolean autoResolveMissingFeatures;
    final int methodKey;

    SignatureOperation(Feature[] parts, boolean autoResolveMissingFeatures, int methodKey) {
        this.parts = parts;
        this.autoResolveMissingFeatures = parts != null && autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    protected abstract void apply(Api.AnyClient writer, TaskCompletionSource<Object> context);

    /** The builder a call comes from: its handler runs the call. */
    static final class Owner {
        Handler handler;
    }

    interface Handler {
        void handle(Api.AnyClient client, TaskCompletionSource<Object> source);
    }
}
