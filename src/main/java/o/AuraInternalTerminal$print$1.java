/*
 * Implements isSuccessPaymentType by building single-thread executors whose one worker may exit
 * when idle. Each pool is wrapped so that callers cannot reconfigure it.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class AuraInternalTerminal$print$1 implements isSuccessPaymentType {
    @Override
    public final ExecutorService newExecutor(ThreadFactory threadFactory, int i) {
        return createExecutor(1, threadFactory, i);
    }

    private static ExecutorService createExecutor(int max, ThreadFactory executorServiceFactory, int maxDequeSize) {
        // Core and maximum size are both 1 and the queue is unbounded. Tasks therefore run one at
        // a time in submission order, and extra tasks wait in the queue instead of being rejected.
        ThreadPoolExecutor currentExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), executorServiceFactory);
        // With core timeout on, the lone thread ends after 60 idle seconds. The factory makes a
        // new thread when the next task arrives.
        currentExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(currentExecutor);
    }
}
