package o;

import java.util.Map;
import java.util.Set;

/**
 * Collects the per-model results and completes the callback once every pending model has reported. If any result was
 * not successful, the callback fails with all collected results.
 */
public final class MultiModelCollector {
    private onLowMemory<getSystemModel<?>, StringUtil> results;
    private onLowMemory<getSystemModel<?>, java.lang.String> strings;
    private int pending;
    private boolean needsResolve;
    private setCounterOverflowTextColor<Map<getSystemModel<?>, java.lang.String>> callback;

    public final Set<getSystemModel<?>> getModels() {
        return results.keySet();
    }

    public final void onResult(getSystemModel<?> model, StringUtil result, java.lang.String value) {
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
            this.callback.setException(new getAPPVersionNameFromAPP(this.results));
            return;
        }

        this.callback.setResult(this.strings);
    }
}
