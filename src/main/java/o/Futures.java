package o;

import java.util.concurrent.Executor;

/** Chaining of futures (CameraX's Futures): only transform, as o.CameraProviderHolder calls it. */
public final class Futures {
    /** A function applied to a future's value. */
    public interface Function<I, O> {
        O apply(I input);
    }

    private Futures() {
    }

    /** A future of function(input's value), computed on executor once input is done; input's failure passes on. */
    public static <I, O> ObservableFuture<O> transform(final ObservableFuture<I> input, final Function<? super I, ? extends O> function,
            Executor executor) {
        final SyncFuture<O> output = SyncFuture.create();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(function.apply(input.get()));
                } catch (java.util.concurrent.ExecutionException e) {
                    output.setException(e.getCause());
                } catch (Throwable e) {
                    output.setException(e);
                }
            }
        }, executor);
        return output;
    }
}
