package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future whose result is set from outside (Guava's SettableFuture shape): read(value) or
 * setException(error) completes it once; listeners run on their executors when it completes.
 */
public final class SettableFuture<V> implements ListenableFuture<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();
    private V value;
    private Throwable error;
    private boolean cancelled;

    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    /** The same as create. */
    public static <V> SettableFuture<V> _access$001_2() {
        return create();
    }

    /** Completes with the value; false when already complete. */
    public boolean read(V result) {
        return complete(result, null, false);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    private boolean complete(V result, Throwable throwable, boolean cancel) {
        java.util.List<Runnable> toRun;
        synchronized (this) {
            if (done.getCount() == 0) {
                return false;
            }
            value = result;
            error = throwable;
            cancelled = cancel;
            done.countDown();
            toRun = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (done.getCount() != 0) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private synchronized V result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
