/*
 * Builds threads through the platform's default factory, wraps each Runnable in a RunnableWrapper,
 * and gives every thread the same fixed name.
 */
package o;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
    private final ThreadFactory delegate;
    private final java.lang.String name;
    
    public NamedThreadFactory(final java.lang.String name) {
        this.delegate = Executors.defaultThreadFactory();
        if (name != null) {
            this.name = name;
            return;
        }
        // A null name fails here at construction, not later when the first thread is named.
        throw new NullPointerException("Name must not be null");
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = this.delegate.newThread(new RunnableWrapper(runnable, 0));
        thread.setName(this.name);
        return thread;
    }
}
