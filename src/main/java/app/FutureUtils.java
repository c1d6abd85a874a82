package app;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import o.Futures;
import o.PendingResult;
import o.ResultCallback;
import o.SyncFuture;

/** Steps chained onto a future (CameraX's Futures/FutureChain as app.CameraStreamStateObserver calls them). */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** A step whose result is itself a future. */
    public interface AsyncFunction<I, O> {
        PendingResult<O> apply(I input) throws Exception;
    }

    private static final class Output<V> extends SyncFuture<V> implements PendingResult<V> {
    }

    /** The future of function(input's value); input's failure passes on. */
    static <I, O> ChainedFuture<O> transform(final PendingResult<I> input, final Futures.Function<? super I, ? extends O> function,
            Executor executor) {
        final Output<O> output = new Output<>();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(function.apply(input.get()));
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (Throwable e) {
                    output.setException(e);
                }
            }
        }, executor);
        return new ChainedFuture<>(output);
    }

    /** The future of the future that function makes of input's value; a failure on the way passes on. */
    static <I, O> ChainedFuture<O> transformAsync(final PendingResult<I> input, final AsyncFunction<? super I, O> function,
            final Executor executor) {
        final Output<O> output = new Output<>();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    final PendingResult<O> next = function.apply(input.get());
                    next.addListener(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                output.set(next.get());
                            } catch (ExecutionException e) {
                                output.setException(e.getCause());
                            } catch (Throwable e) {
                                output.setException(e);
                            }
                        }
                    }, executor);
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (Throwable e) {
                    output.setException(e);
                }
            }
        }, executor);
        return new ChainedFuture<>(output);
    }

    /** A future already done with the value. */
    public static <V> PendingResult<V> immediateFuture(V value) {
        return o.PendingResults.immediate(value);
    }

    /** A future already failed with the error. */
    public static <V> PendingResult<V> immediateFailed(Throwable error) {
        Output<V> output = new Output<>();
        output.setException(error);
        return output;
    }

    /** A view of the future whose cancel does not reach the future itself. */
    public static <V> PendingResult<V> nonCancellationPropagating(final PendingResult<V> future) {
        final Output<V> output = new Output<>();
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(future.get());
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (Throwable e) {
                    output.setException(e);
                }
            }
        }, o.CameraExecutors.directExecutor());
        return output;
    }

    /** Tells callback of future's value or failure once it is done. */
    public static <V> void addCallback(final PendingResult<V> future, final ResultCallback<? super V> callback, Executor executor) {
        future.addListener(new Runnable() {
            @Override
            public void run() {
                V value;
                try {
                    value = future.get();
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(value);
            }
        }, executor);
    }
}
