/*
 * Registers a result callback on a future by wrapping both in a FutureCallbackRunner and adding
 * that as a listener with the DirectExecutor instance.
 */
package o;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class FutureCallbacks extends FuturesBase {
   public static <V> void addCallback(ObservableFuture<V> future, ResultCallback<? super V> callback) {
      FutureCallbackRunner runner = new FutureCallbackRunner(future, callback);
      Executor executor = DirectExecutor.getInstance();
      // The null check runs before registration, so a null callback fails at once rather than when
      // the future completes.
      Objects.requireNonNull(callback);
      future.addListener(runner, executor);
   }
}
