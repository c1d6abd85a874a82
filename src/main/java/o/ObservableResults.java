package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one dispatcher per listener instance and feeds each the outcomes published on results.
 */
public final class ObservableResults<T> implements ResultObservable<T> {
    public final LiveValue<Outcome<T>> results = new LiveValue<>();
    /**
     * Guarded by synchronizing on this map. A listener is a key at most once.
     */
    private final Map<ResultObservable.Listener<T>, ListenerDispatcher<T>> listeners = new HashMap();

    /**
     * An outcome is an error whenever error is non-null. Only then is value ignored.
     */
    public static final class Outcome<T> {
        T value;
        Throwable error;

        public Outcome(T value, Throwable error) {
            this.value = value;
            this.error = error;
        }

        @Override
        public final java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("[Result: <");
            sb.append((this.error == null) ? "Value: " + this.value : "Error: " + this.error);
            sb.append(">]");
            return sb.toString();
        }
    }

    static final class ListenerDispatcher<T> implements DataObserver {
        final AtomicBoolean active = new AtomicBoolean(true);
        final Executor executor;
        final ResultObservable.Listener<T> listener;

        ListenerDispatcher(Executor executor, ResultObservable.Listener<T> listener) {
            this.executor = executor;
            this.listener = listener;
        }

        @Override
        public final void accept(Object value) {
            final Outcome<T> result = (Outcome<T>) value;
            // Delivery runs on the listener's own executor. active is checked at run time, so an
            // outcome queued before removal is dropped.
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // a dispatcher that was replaced or removed delivers nothing
                    if (!ListenerDispatcher.this.active.get()) {
                        return;
                    }
                    if (result.error == null) {
                        ResultObservable.Listener<T> target = ListenerDispatcher.this.listener;
                        if (result.error == null) {
                            target.onValue(result.value);
                        } else {
                            throw new IllegalStateException("Result contains an error. Does not contain a value.");
                        }
                    } else {
                        Objects.requireNonNull(result.error);
                        ListenerDispatcher.this.listener.onError();
                    }
                }
            });
        }
    }

    @Override
    public final void addListener(Executor executor, final ResultObservable.Listener<T> listener) {
        synchronized (this.listeners) {
            // Adding the same listener again replaces its dispatcher. The old one is deactivated
            // at once, before its observer is actually removed.
            final ListenerDispatcher<T> previous = this.listeners.get(listener);
            if (previous != null) {
                previous.active.set(false);
            }
            final ListenerDispatcher<T> dispatcher = new ListenerDispatcher<>(executor, listener);
            this.listeners.put(listener, dispatcher);
            // Removing the old observer and adding the new one happen in one task, in that order.
            // previous is null on a first registration.
            ThreadExecutors.mainThread().execute(new Runnable() {
                @Override
                public final void run() {
                    ObservableResults.this.results.removeObserver(previous);
                    ObservableResults.this.results.addObserver(dispatcher);
                }
            });
        }
    }

    @Override
    public final void removeListener(final ResultObservable.Listener<T> listener) {
        synchronized (this.listeners) {
            final ListenerDispatcher<T> removed = this.listeners.remove(listener);
            if (removed != null) {
                // Deactivate now so pending deliveries stop even before the posted removal runs.
                removed.active.set(false);
                ThreadExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public final void run() {
                        ObservableResults.this.results.removeObserver(removed);
                    }
                });
            }
        }
    }
}
