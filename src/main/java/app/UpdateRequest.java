package app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** A request for the update info: its listeners are told of the info on the main thread once it has come. */
public final class UpdateRequest {
    private final List<ResultListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object result;
    private boolean done;

    public synchronized UpdateRequest addListener(final ResultListener listener) {
        if (done) {
            final Object value = result;
            handler.post(() -> listener.onResult(value));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    synchronized void complete(final Object value) {
        result = value;
        done = true;
        for (final ResultListener listener : listeners) {
            handler.post(() -> listener.onResult(value));
        }
        listeners.clear();
    }
}
