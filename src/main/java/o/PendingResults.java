/*
 * Offers one factory, immediate, for a result that is already done when it is created.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Ready-made PendingResults. */
public final class PendingResults {
    private PendingResults() {
    }

    /** A result that is already done with the given value. */
    public static <V> PendingResult<V> immediate(final V value) {
        return new PendingResult<V>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                // The result is already done, so the listener goes straight to the executor
                // instead of being kept.
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                // A done result cannot be cancelled, so isCancelled stays false to match.
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public V get() {
                // Never blocks; the timed get below ignores its limits and returns the same value.
                return value;
            }

            @Override
            public V get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }
}
