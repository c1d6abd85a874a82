package o;

import android.util.Log;

/**
 * The core of the app measurement: it counts the components that register with it and those that
 * are initialized, checks that records are changed on its worker thread, and logs.
 */
public class AppMeasurementService {
    int registeredComponents;
    int initializedComponents;
    private final WorkerThread worker = new WorkerThread();
    private final MeasurementLog log = new MeasurementLog();

    void registerComponent(Object component) {
        registeredComponents++;
    }

    void markComponentInitialized() {
        initializedComponents++;
    }

    public WorkerThread getSavedStateRegistry() {
        return worker;
    }

    public MeasurementLog getViewModelStore() {
        return log;
    }

    /** The thread the records belong to, once it has started. */
    public static final class WorkerThread {
        volatile Thread thread;

        public void checkThread() {
            Thread owner = thread;
            if (owner != null && owner != Thread.currentThread()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** The measurement log. */
    public static final class MeasurementLog {
        private final Level warn = new Level(Log.WARN);

        public Level warn() {
            return warn;
        }

        public static final class Level {
            private final int priority;

            Level(int priority) {
                this.priority = priority;
            }

            public void log(String message, Object argument) {
                Log.println(priority, "FA", message + ": " + argument);
            }
        }
    }
}
