package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement scheduler (not the location API's LocationResult; o.AppComponents hands it out as its storage):
 * it runs the core's tasks one at a time on its worker thread, started with the first task, and checks which
 * thread a call comes from. A task that throws ends its worker thread: the error is logged, and the next task
 * starts another.
 */
public class LocationResult extends BottomSheetBehavior {
    private volatile Thread thread;
    private ExecutorService worker;

    LocationResult(AppMeasurementService service) {
        super(service);
    }

    @Override
    protected final boolean RemoteActionCompatParcelizer() {
        return false;
    }

    /** Whether the scheduler is initialized, so that tasks can be handed to it. */
    public final boolean reportFullyDrawn() {
        return isInitialized();
    }

    /** Runs the task on the worker thread. */
    public final void read(Runnable task) {
        checkInitialized();
        synchronized (this) {
            if (worker == null) {
                worker = Executors.newSingleThreadExecutor(runnable -> {
                    Thread started = new Thread(runnable, "Measurement Worker");
                    started.setDaemon(true);
                    started.setUncaughtExceptionHandler(new AppMeasurementJobService(onRetainNonConfigurationInstance, "Uncaught exception on worker thread"));
                    thread = started;
                    return started;
                });
            }
            worker.execute(task);
        }
    }

    /** Checks that records are changed on the worker thread, once it has started. */
    public final void checkThread() {
        Thread owner = thread;
        if (owner != null && owner != Thread.currentThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    @Override
    public final void write() {
        checkThread();
    }

    @Override
    public final void read() {
        if (thread == Thread.currentThread()) {
            throw new IllegalStateException("Call not expected from worker thread");
        }
    }
}
