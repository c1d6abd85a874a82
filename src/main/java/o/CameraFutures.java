package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Future helpers of the camera control (CameraX's Futures). */
final class CameraFutures {
    private CameraFutures() {
    }

    /**
     * A listenable view of the future whose cancel does not reach it (Futures.nonCancellationPropagating):
     * the operation goes on even when the caller stops waiting.
     */
    static <V> ListenableFuture<V> wrapFuture(final PendingResult<V> future) {
        return new ListenableFuture<V>() {
            private volatile boolean cancelled;

            @Override
            public void addListener(Runnable listener, Executor executor) {
                ((ObservableFuture<?>) future).addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                if (future.isDone()) {
                    return false;
                }
                cancelled = true;
                return true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @Override
            public boolean isDone() {
                return cancelled || future.isDone();
            }

            @Override
            public V get() throws InterruptedException, ExecutionException {
                return future.get();
            }

            @Override
            public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }
}
