package o;

import java.util.concurrent.CopyOnWriteArrayList;

/** A value that observers follow (ObservableResults keeps its outcomes in one). */
public final class LiveValue<T> {
    private final CopyOnWriteArrayList<DataObserver> observers = new CopyOnWriteArrayList<>();

    public void addObserver(DataObserver observer) {
        observers.addIfAbsent(observer);
    }

    /** Stops telling the observer; null (no observer) is ignored. */
    public void removeObserver(DataObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }
}
