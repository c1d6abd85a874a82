package o;

import android.content.Context;

import java.util.concurrent.Executor;

/** The executor that runs tasks on a context's main thread. */
public final class MainExecutors {
    private MainExecutors() {
    }

    public static Executor of(Context context) {
        return androidx.core.content.ContextCompat.getMainExecutor(context);
    }
}
