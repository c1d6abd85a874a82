package o;

import java.util.concurrent.Executor;

/** Executors for future listeners. */
public final class FutureExecutors {
    private FutureExecutors() {
    }

    /** Runs each task at once on the calling thread. */
    public enum DirectExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
