/*
 * Runs submitted tasks on a thread pool that updatePoolSize sizes to the number of camera ids.
 * lock guards the pool field, so execute and updatePoolSize always see the same pool; a shut-down
 * pool is replaced by a fresh one-thread pool before it is resized.
 */
package o;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraTaskExecutor implements Executor{
	/**
	 * The factory is static, so its counter is shared by all instances and thread names keep
	 * counting up: 0, 1, 2 and on.
	 */
	private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		private final AtomicInteger counter = new AtomicInteger(0);

		@Override
		public Thread newThread(Runnable runnable) {
			final Thread thread = new Thread(runnable);
			thread.setName(
					String.format(Locale.US, "CameraX-core_camera_%d", counter.getAndIncrement()));
			return thread;
		}
	};
    public final Object lock = new Object();
    public ThreadPoolExecutor pool =
        new ThreadPoolExecutor(
            /*corePoolSize=*/ 1,
            /*maxPoolSize=*/ 1,
            /*keepAliveTime=*/ 0,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            THREAD_FACTORY);

    CameraTaskExecutor() {
    }
	
	/**
     * Instructs the Executor how many threads to expect.
     */
    public void updatePoolSize(CameraIdSource cameraFactory) {
        Objects.requireNonNull(cameraFactory);
        ThreadPoolExecutor executor;
        synchronized (lock) {
            if (pool.isShutdown()) {
            	pool =
                    new ThreadPoolExecutor(
                        /*corePoolSize=*/ 1,
                        /*maxPoolSize=*/ 1,
                        /*keepAliveTime=*/ 0,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        THREAD_FACTORY);
            }

            executor = pool;
        }

        // One thread per camera, but never fewer than one.
        int numThreads = Math.max(1, cameraFactory.getCameraIds().size());
        // Maximum is raised before core because core may not exceed the maximum; with 3 camera ids
        // the maximum goes from 1 to 3, then core from 1 to 3. The resize runs outside the lock on
        // the pool captured above.
        executor.setMaximumPoolSize(numThreads);
        executor.setCorePoolSize(numThreads);
    }

	@Override
	public void execute(Runnable command) {
		Objects.requireNonNull(command);
        // The queue is unbounded, so tasks wait rather than being turned away for capacity while
        // the pool is busy.
        synchronized (lock) {
        	pool.execute(command);
        }
	}

}
