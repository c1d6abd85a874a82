package o;

/** Told of each value that a LiveValue is given. */
public interface DataObserver {
    void accept(Object value);
}
