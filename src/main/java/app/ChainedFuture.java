/*
 * Wraps a PendingResult and passes every listener registration, cancel, status query and get
 * straight to it. This object therefore completes, fails and cancels exactly as the wrapped result
 * does, and it keeps no state besides it.
 */
package app;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import o.ObservableFuture;
import o.PendingResult;

/** A future that steps are chained onto (CameraX's FutureChain): it is the future it wraps (app.FutureUtils). */
public class ChainedFuture<V> implements PendingResult<V>, ObservableFuture<V> {
    /**
     * Set once by the constructor. Cancelling this object cancels the delegate itself.
     */
    private final PendingResult<V> delegate;

    public ChainedFuture(PendingResult<V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // Blocks and throws just as the delegate's get does. The timed form also passes on the
        // delegate's TimeoutException.
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
