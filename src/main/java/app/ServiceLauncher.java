package app;

import android.content.Context;
import android.content.Intent;

import o.WorkIntentService;

/**
 * Enqueues work for a WorkIntentService under the name its callers use; it keeps the class last
 * enqueued, so that a screen that a form leaves knows whether the form sent work (takeQueued).
 */
public final class ServiceLauncher {
    private static volatile Class<?> queued;

    public static void enqueue(Context context, Class<?> cls, int jobId, Intent work) {
        queued = cls;
        WorkIntentService.enqueueWork(context, cls, jobId, work);
    }

    /** Whether cls was the class enqueued last since the last take; the mark is cleared. */
    public static boolean takeQueued(Class<?> cls) {
        boolean sent = queued == cls;
        queued = null;
        return sent;
    }
}
