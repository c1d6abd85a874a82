/*
 * Runs each submitted task on its own newly started thread.
 */
package o;

import java.util.concurrent.Executor;

final class ThreadPerTaskExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
