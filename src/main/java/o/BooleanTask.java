package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background job of a report screen: it runs the job off the main thread and hands its Boolean
 * result (false when the job failed) to the callback on the main thread.
 */
public final class BooleanTask {

    /** Told the job's result on the main thread. */
    public interface Callback {
        void onResult(Boolean result);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BooleanTask() {
    }

    public static void run(final Callable<Boolean> job, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Boolean result;
                try {
                    result = job.call();
                } catch (Exception e) {
                    AppUtils.logError(true, "BooleanTask", "job exception " + e.getMessage());
                    result = Boolean.FALSE;
                }
                final Boolean done = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(done);
                    }
                });
            }
        });
    }
}
