package app;

import android.content.Context;
import android.content.Intent;

import o.WorkIntentService;

/**
 * Enqueues work for a WorkIntentService under the name its callers use.
 */
public final class ServiceLauncher {

    public static void enqueue(Context context, Class<?> cls, int jobId, Intent work) {
        WorkIntentService.enqueueWork(context, cls, jobId, work);
    }
}
