package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when it completes (Guava's ListenableFuture shape). */
public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);

    /** The same as addListener. */
    default void _access$001(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
