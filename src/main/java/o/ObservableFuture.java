package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once it is done (Guava's ListenableFuture). */
public interface ObservableFuture<V> extends Future<V> {
    /** Runs listener on executor when the future is done, at once if it already is. */
    void addListener(Runnable listener, Executor executor);
}
