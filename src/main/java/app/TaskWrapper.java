package app;

import java.util.concurrent.Callable;

/** Wraps tasks before they are run (for instance to carry context); may return them unchanged. */
interface TaskWrapper {
    Runnable wrap(Runnable runnable);

    <V> Callable<V> wrap(Callable<V> callable);
}
