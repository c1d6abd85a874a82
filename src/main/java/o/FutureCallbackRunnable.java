package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Hands a completed future's outcome to its callback: the value, or the failure's cause. */
public final class FutureCallbackRunnable implements Runnable {
    private final Future<?> future;
    private final FutureCallback callback;

    public FutureCallbackRunnable(Future<?> future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
