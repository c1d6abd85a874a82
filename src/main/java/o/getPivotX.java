package o;

import android.content.Context;
import android.content.Intent;

/**
 * The work-queue base under the name its Kotlin services use: write is their onHandleWork and
 * IconCompatParcelizer their enqueue.
 */
public abstract class getPivotX extends WorkIntentService {

    public static void IconCompatParcelizer(Context context, Class<?> cls, int jobId, Intent work) {
        enqueueWork(context, cls, jobId, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        write(intent);
    }

    protected abstract void write(Intent intent);
}
