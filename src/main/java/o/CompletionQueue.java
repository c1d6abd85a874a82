/*
 * FIFO of completion callbacks that is created on first use and guarded by one lock. enqueue adds
 * a callback, and dispatch removes each queued callback and hands it the task, so a callback runs
 * once.
 */
package o;

import java.util.ArrayDeque;
import java.util.Queue;

final class CompletionQueue<ResultT> {
    private boolean running;
    private Queue<CompletionCallback<ResultT>> queue;
    private final Object lock = new Object();

    /**
     * Drains the queued callbacks with the given task; a call made while draining is ignored.
     */
    public final void dispatch(PendingTask<ResultT> pendingTask) {
        Object obj = this.lock;
        synchronized (obj) {
            // A null queue means nothing was ever enqueued; the running flag lets only one thread
            // drain at a time.
            if (this.queue == null || running)
                return;
            running = true;
        }
        while (true) {
            CompletionCallback descriptor;
            Object obj1 = this.lock;
            synchronized (obj1) {
                // Polling under the lock lets this loop pick up callbacks added during the drain;
                // running is cleared only once the queue is empty.
                descriptor = this.queue.poll();
                if (descriptor == null) {
                    running = false;
                    return;
                }
            }

            // Called outside the lock, so a callback may call enqueue without blocking.
            descriptor.onComplete(pendingTask);
        }
    }

    public final void enqueue(CompletionCallback<ResultT> descriptor) {
        Object obj = this.lock;
        synchronized (obj) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(descriptor);
        }
    }
}
