package o;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Makes the scheduled executors of the background clients.
 */
interface ScheduledExecutorFactory {
    ScheduledExecutorService createScheduledExecutor(int size, int priority);
}
