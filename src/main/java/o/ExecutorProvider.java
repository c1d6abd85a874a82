/*
 * Supplies a single-thread executor wrapped in LoggingExecutor, so tasks run one at a time and
 * their exceptions are logged instead of propagated. The nested Factory adapts a host's executor
 * to the future-completer interface.
 */
package o;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorProvider implements InstanceProvider<Executor> {
    @Override
    public final Executor get() {
        // Every get call creates a new executor with its own thread.
        LoggingExecutor loggingExecutor = new LoggingExecutor(Executors.newSingleThreadExecutor());
        Objects.requireNonNull(loggingExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return loggingExecutor;
    }

    public static final class Factory implements FutureAdapter.Resolver {
        static final ExecutorProvider INSTANCE = new ExecutorProvider();
        public final ExecutorHost bitmap;

        public Factory(ExecutorHost bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final java.lang.Object attachCompleter(FutureAdapter.Completer completer) {
            // Completion is deferred to the host's executor; the returned string is a fixed tag
            // value.
            bitmap.executor.execute(new HostTasks.CompleterTask(this.bitmap, completer));
            return "addCaptureRequestOptions";
        }
    }
}
