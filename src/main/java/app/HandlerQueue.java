package app;

import android.os.Handler;
import android.os.HandlerThread;

/** A handler on a worker thread of its own, made on first use (prepare) under the lock. */
public final class HandlerQueue {
    public final Object lock = new Object();
    public Handler handler;

    public void prepare() {
        synchronized (lock) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("HandlerQueue");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }
}
