/*
 * Supplies a new single-thread executor on each get(), its threads made by ThreadFactoryHolder's
 * static factory.
 */
package o;

import java.util.Objects;
import java.util.concurrent.Executors;

public final class SingleExecutorProvider implements InstanceProvider {
    @Override
    public Object get() {
        return Objects.requireNonNull(Executors.newSingleThreadExecutor(ThreadFactoryHolder.threadFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
