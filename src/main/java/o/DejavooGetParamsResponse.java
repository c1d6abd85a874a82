/*
 * Factory contract for creating plain and scheduled executors from a thread factory and a
 * priority; the scheduled variant also takes a pool size.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface DejavooGetParamsResponse {
    ExecutorService newExecutor(ThreadFactory threadFactory, int priority);

    ScheduledExecutorService newScheduledExecutor(int poolSize, ThreadFactory threadFactory, int priority);
}
