/*
 * Completes a cancel signal with a list result and then cancels the paired scheduled future,
 * whether the result succeeded or failed.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class ListCallback implements ResultCallback {
    final boolean removeNulls;
    final FutureAdapter.CancelSignal callback;
    final ScheduledFuture future;

    public ListCallback(boolean removeNulls, FutureAdapter.CancelSignal cancelSignal, ScheduledFuture scheduledFuture) {
        this.removeNulls = removeNulls;
        this.callback = cancelSignal;
        this.future = scheduledFuture;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // Copies the list so the caller's list is not changed when nulls are removed; removeAll
        // drops every null, not just the first.
        ArrayList arrayList = new ArrayList(list);
        if (this.removeNulls) {
            arrayList.removeAll(Collections.singleton(null));
        }
        this.callback.complete(arrayList);
        this.future.cancel(true);
    }

    @Override
    public final void onFailure(Throwable th) {
        // A failure is reported as an empty, unmodifiable list rather than as an error.
        this.callback.complete(Collections.unmodifiableList(Collections.emptyList()));
        this.future.cancel(true);
    }
}
