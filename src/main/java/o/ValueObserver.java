package o;

/** Told of each new value of a o.ObservableValue (the LiveData copy's observer). */
public interface ValueObserver<T> {
    void onChanged(T value);
}
