/*
 * Contract for a factory that builds an ExecutorService from a thread factory and a priority.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface DejavooPrintoutBreakItem {
    ExecutorService createExecutor(ThreadFactory threadFactory, int priority);
}
