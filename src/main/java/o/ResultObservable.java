package o;

import java.util.concurrent.Executor;

/** A source of outcomes that listeners follow, each on its own executor (o.ObservableResults). */
public interface ResultObservable<T> {
    void addListener(Executor executor, Listener<T> listener);

    void removeListener(Listener<T> listener);

    /** Told of each value, or that the outcome was an error. */
    interface Listener<T> {
        void onValue(T value);

        void onError();
    }
}
