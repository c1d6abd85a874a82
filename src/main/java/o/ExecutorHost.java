package o;

import java.util.concurrent.Executor;

/** A camera control whose work runs on its own executor; an update completes the completer handed in. */
public abstract class ExecutorHost {
    public final Executor executor;

    protected ExecutorHost(Executor executor) {
        this.executor = executor;
    }

    /** Applies the pending options and completes the completer when done. */
    public abstract void update(FutureAdapter.Completer completer);
}
