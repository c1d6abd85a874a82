package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A result still to come, whose listeners run once it is done (Guava's ListenableFuture). */
public interface PendingResult<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
