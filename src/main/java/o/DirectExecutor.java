/*
 * Lazily created singleton Executor that runs each submitted task at once on the calling thread.
 */
package o;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    private static volatile DirectExecutor instance;

    DirectExecutor() {
    }

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second check under the lock stops racing threads from each creating an instance, and
        // the volatile field lets the unlocked read see a fully built one.
        synchronized (DirectExecutor.class) {
            if (instance == null) {
                instance = new DirectExecutor();
            }
        }
        return instance;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
