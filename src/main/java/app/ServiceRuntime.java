package app;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * What the service's components share: the app's context and the queue of the worker thread
 * that their results are handed back on.
 */
public class ServiceRuntime {
    final Context context;
    final TaskQueue taskQueue = new TaskQueue();

    public ServiceRuntime(Context context) {
        this.context = context;
    }

    /** Runs tasks one after the other on the runtime's worker thread. */
    static final class TaskQueue {
        private Handler handler;

        synchronized void enqueue(Runnable task) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("ServiceRuntime");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            handler.post(task);
        }
    }
}
