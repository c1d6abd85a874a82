/*
 * Implements TaskWrapper with no wrapping: both wrap overloads return the same Runnable or
 * Callable they receive.
 */
package app;

import java.util.concurrent.Callable;

final class PassThroughTaskWrapper implements TaskWrapper {
    PassThroughTaskWrapper() {
    }

    @Override
    public final Runnable wrap(Runnable runnable) {
        return runnable;
    }

    @Override
    public final <V> Callable<V> wrap(Callable<V> callable) {
        return callable;
    }
}
