package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors of the background clients from a thread factory and a priority.
 */
interface isSuccessPaymentType {
    ExecutorService newExecutor(ThreadFactory threadFactory, int priority);
}
