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
    setCornerRadiusResource settings;
    android.os.Bundle startParameters = android.os.Bundle.EMPTY;

    void registerComponent(Object component) {
        registeredComponents++;
    }

    void markComponentInitialized() {
        initializedComponents++;
    }

    /** Takes the start settings the core runs with (o.AppMeasurement). */
    void applyResource(setCornerRadiusResource settings) {
        this.settings = settings;
    }

    /** Reads the start parameters; none given stands for empty ones. */
    void read(android.os.Bundle parameters) {
        startParameters = parameters != null ? parameters : android.os.Bundle.EMPTY;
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
        private final Level error = new Level(Log.ERROR);

        public Level warn() {
            return warn;
        }

        public Level error() {
            return error;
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
