package o;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

/** The camera library's runtime (CameraX's CameraX): started with the app's context, shut down later, on its executor. */
public final class CameraRuntime {
    public final Executor executor;

    private Context context;

    public CameraRuntime(Executor executor) {
        this.executor = executor;
    }

    /** Shuts the runtime down; the signal completes once it is done. */
    static Object attachTo(final CameraRuntime runtime, final FutureAdapter.CancelSignal signal) {
        runtime.executor.execute(new Runnable() {
            @Override
            public void run() {
                runtime.context = null;
                signal.complete(null);
            }
        });
        return "CameraX shutdownInternal";
    }

    /** Starts the runtime with the context; the signal completes once it is started. */
    static Object attachWithContext(CameraRuntime runtime, Context context, FutureAdapter.CancelSignal signal) {
        runtime.executor.execute(new InitTask(runtime, context, runtime.executor, signal, SystemClock.elapsedRealtime()));
        return "CameraX initInternal";
    }

    /** Keeps the app's context. */
    void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Whether the runtime is started. */
    boolean isInitialized() {
        return this.context != null;
    }
}
