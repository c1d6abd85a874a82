package o;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the background services: each intent enqueued for a subclass is handed to onHandleWork
 * on one worker thread, one at a time and in the order enqueued; the service stops itself after
 * the last one.
 */
public abstract class WorkIntentService extends Service {
    private ExecutorService worker;

    /**
     * Starts the service class with the given work; the job id names the work for its caller.
     */
    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        work.setComponent(new ComponentName(context, cls));
        context.startService(work);
    }

    public static void enqueue(Context context, Class<?> cls, int jobId, Intent work) {
        enqueueWork(context, cls, jobId, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        worker = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.execute(() -> {
            onHandleWork(intent);
            // Stops only when no later intent has arrived since this one.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles one enqueued intent on the worker thread; services that name it handleWork
     * override that instead.
     */
    protected void onHandleWork(Intent intent) {
        handleWork(intent);
    }

    protected void handleWork(Intent intent) {
    }
}
