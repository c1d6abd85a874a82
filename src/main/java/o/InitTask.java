/*
 * A Runnable whose run completes the shared signal with null once init returns, or records the
 * RuntimeException in it and logs how long had passed since startTime.
 */
package o;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

/** Starts the camera runtime on its executor and settles the signal: done, or failed with the start's error. */
final class InitTask implements Runnable {
    private final CameraRuntime runtime;
    private final Context context;
    private final Executor executor;
    private final FutureAdapter.CancelSignal signal;
    /**
     * Measured on SystemClock.elapsedRealtime's clock, since the failure log subtracts it from
     * that clock's current value.
     */
    private final long startTime;

    InitTask(CameraRuntime runtime, Context context, Executor executor, FutureAdapter.CancelSignal signal, long startTime) {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.signal = signal;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        try {
            this.runtime.init(this.context);
            this.signal.complete(null);
        } catch (RuntimeException e) {
            Logging.Logger.error("CameraX", "CameraX initInternal failed after " + (SystemClock.elapsedRealtime() - this.startTime) + " ms", e);
            this.signal.setException(e);
        }
    }
}
