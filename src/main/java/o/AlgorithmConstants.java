/*
 * Adapts an Android Handler into a standard Executor, so each submitted task is posted to the
 * handler's message queue and runs on that handler's thread.
 */
package o;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class AlgorithmConstants {
    public static Executor fromHandler(Handler handler) {
        return new HandlerExecutor(handler);
    }

    static class HandlerExecutor implements Executor {
        private final Handler handler;

        HandlerExecutor(Handler handler) {
            Objects.requireNonNull(handler);
            this.handler = handler;
        }

        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            Handler handler = this.handler;
            Objects.requireNonNull(runnable);
            // Handler.post returns false when its looper is quitting, so the task is rejected with
            // an exception rather than being dropped without notice.
            if (!handler.post(runnable)) {
                throw new RejectedExecutionException(this.handler + " is shutting down");
            }
        }
    }
}
