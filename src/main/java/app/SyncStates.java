/*
 * Keeps one SyncState per application context, created on first request and dropped once the
 * context is no longer strongly reachable.
 */
package app;

import android.content.Context;

import java.util.WeakHashMap;

/** The sync state of each app, by its application context. */
final class SyncStates {
    private static final WeakHashMap<Context, SyncState> STATES = new WeakHashMap<>();

    private SyncStates() {
    }

    static synchronized SyncState forContext(Context context) {
        // Every activity of one app shares a state; a null application context falls back to
        // context itself.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SyncState state = STATES.get(app);
        if (state == null) {
            state = new SyncState();
            STATES.put(app, state);
        }
        return state;
    }
}
