/*
 * Runnable that marks the SyncState belonging to its Context as pending and schedules it, both
 * while holding that state's lock.
 */
package app;

import android.content.Context;

final class ContextRefreshTask implements Runnable {
    private Context context;

    @Override // java.lang.Runnable
    public final void run() {
        SyncState state = SyncStates.forContext(this.context);
        synchronized (state) {
            // Set before schedule() inside the same lock, so no other synchronized user sees the
            // state between the two steps.
            state.pending = true;
            state.schedule();
        }
    }

    ContextRefreshTask(Context context) {
        this.context = context;
    }
}
