package o;

import android.content.Context;
import android.content.Intent;

/**
 * Enqueues work for a WorkIntentService under the name its callers use.
 */
public final class JobQueue {

    public static void enqueue(Context context, Class<?> cls, int jobId, Intent work) {
        WorkIntentService.enqueueWork(context, cls, jobId, work);
    }
}
