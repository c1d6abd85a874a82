package o;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Set;

/**
 * Collects the per-model results and completes the callback once every pending model has reported. If any result was
 * not successful, the callback fails with all collected results.
 */
public final class MultiModelCollector {
    private ArrayMap<ApiKey<?>, ConnectionResult> results;
    private ArrayMap<ApiKey<?>, java.lang.String> strings;
    private int pending;
    private boolean needsResolve;
    private TaskCompletionSource<Map<ApiKey<?>, java.lang.String>> callback;

    public final Set<ApiKey<?>> getModels() {
        return results.keySet();
    }

    public final void onResult(ApiKey<?> model, ConnectionResult result, java.lang.String value) {
        this.results.put(model, result);
        this.strings.put(model, value);
        this.pending -= 1;
        if(!result.isSuccess()) {
            this.needsResolve = true;
        }

        if(this.pending != 0) {
            return;
        }

        if(this.needsResolve) {
            this.callback.setException(new AvailabilityException(this.results));
            return;
        }

        this.callback.setResult(this.strings);
    }
}
