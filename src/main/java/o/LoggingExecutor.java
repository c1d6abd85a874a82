/*
 * Wraps another executor so every submitted task runs inside LoggingRunnable, which catches any
 * Exception the task throws and logs it under the Executor tag.
 */
package o;

import java.util.concurrent.Executor;

final class LoggingExecutor implements Executor {
    private final Executor executor;

    LoggingExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        this.executor.execute(new LoggingRunnable(command));
    }

    static final class LoggingRunnable implements Runnable {
        private final Runnable delegate;

        LoggingRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void run() {
            // Only Exception is caught; an Error still escapes to the underlying executor's
            // thread.
            try {
                this.delegate.run();
            } catch (Exception e) {
                LogUtil.error("Executor", "Background execution failure.", e);
            }
        }
    }
}
