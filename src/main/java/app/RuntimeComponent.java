package app;

import android.content.Context;
import android.os.Looper;

/**
 * A component of the service runtime: it is initialized once, and its calls check that it was.
 */
abstract class RuntimeComponent {
    private final ServiceRuntime runtime;
    private boolean initialized;

    RuntimeComponent(ServiceRuntime runtime) {
        this.runtime = runtime;
    }

    /** Does the component's own setup; true if it did any. */
    protected abstract boolean onInitialize();

    final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        initialized = true;
    }

    final void ensureReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    final Context context() {
        return runtime.context;
    }

    final ServiceRuntime.TaskQueue taskQueue() {
        return runtime.taskQueue;
    }

    /** Network calls must not run on the main thread. */
    final void verifyThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
