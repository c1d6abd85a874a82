/*
 * Holds one result of background work. The first of set, setException or cancel wins under the
 * object's lock, and later calls return false. Waiters in get are woken by notifyAll, and
 * listeners queued by addListener are each handed to their executor once, after the lock is
 * released.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The result of a cloud or store call that runs in the background: set once with a value or a
 * failure; get() waits for it, and listeners run when it is set.
 */
public class SyncFuture<V> implements ObservableFuture<V> {
    private V value;
    private Throwable failure;
    private boolean done;
    private boolean cancelled;
    private final List<Runnable> listeners = new ArrayList<>();

    public static <V> SyncFuture<V> create() {
        return new SyncFuture<>();
    }

    /** Runs the call on the executor; the future holds its result. */
    public static <V> SyncFuture<V> run(Executor executor, final Callable<V> call) {
        final SyncFuture<V> future = new SyncFuture<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any throwable from the call, errors included, becomes the future's failure.
                    future.set(call.call());
                } catch (Throwable e) {
                    future.setException(e);
                }
            }
        });
        return future;
    }

    public boolean set(V result) {
        return complete(result, null, false);
    }

    public boolean setException(Throwable error) {
        return complete(null, error, false);
    }

    private boolean complete(V result, Throwable error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            // Only the first completion counts; for example, set after cancel returns false and
            // the value stays null.
            if (done) {
                return false;
            }
            value = result;
            failure = error;
            cancelled = cancel;
            done = true;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run outside the lock, so one that calls back into this future does not block
        // other threads waiting on it.
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    /** Runs the listener on the executor once the future is set (at once when it is). */
    public void addListener(final Runnable listener, final Executor executor) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                executor.execute(listener);
            }
        };
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        // When the future is already done, the listener is submitted right away from the caller's
        // thread.
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The interrupt flag is not read; cancelling only completes the future as cancelled, and
        // it fails once the future is done.
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        // wait sits in a loop because a wakeup can come without completion.
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.currentTimeMillis() + unit.toMillis(timeout);
        while (!done) {
            long left = end - System.currentTimeMillis();
            // Checking for no time left matters because wait(0) would wait with no limit.
            if (left <= 0) {
                throw new TimeoutException();
            }
            wait(left);
        }
        return result();
    }

    /**
     * Cancellation is checked first. setException(null) leaves failure null, so get returns null
     * as it would for a value.
     */
    private V result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
