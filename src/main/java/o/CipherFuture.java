/*
 * Extends Future with a hook that registers a Runnable together with the Executor to run it on.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface CipherFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
