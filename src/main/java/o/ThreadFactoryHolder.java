/*
 * Provides one shared thread factory whose threads are named worker-1, worker-2 and so on from a
 * single counter.
 */
package o;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The thread factory of the single-thread executors: numbered background threads. */
public final class ThreadFactoryHolder {
    private static final AtomicInteger count = new AtomicInteger();

    public static final ThreadFactory threadFactory = runnable -> {
        Thread thread = new Thread(runnable, "worker-" + count.incrementAndGet());
        // Each thread runs one step below normal priority.
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
    };

    private ThreadFactoryHolder() {
    }
}
