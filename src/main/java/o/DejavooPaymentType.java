/*
 * Creates a scheduled executor backed by one thread. It is wrapped with
 * unconfigurableScheduledExecutorService so callers cannot cast it back to change its pool
 * settings.
 */
package o;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class DejavooPaymentType implements ScheduledExecutorFactory {
    @Override
    public final ScheduledExecutorService createScheduledExecutor(int size, int priority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
