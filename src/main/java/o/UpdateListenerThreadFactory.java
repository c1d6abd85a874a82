/*
 * Thread factory shared through one instance that names every thread it creates
 * UpdateListenerExecutor, with daemon status and priority inherited from the creating thread.
 */
package o;

import java.util.concurrent.ThreadFactory;

final class UpdateListenerThreadFactory implements ThreadFactory {
    static final ThreadFactory INSTANCE = new UpdateListenerThreadFactory();

    private UpdateListenerThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
