package o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The project's LiveData copy that o.MediatorLiveValue (its MediatorLiveData copy) builds on: a value with a
 * version, observers held until removed, and the hooks read() (first observer came: onActive) and
 * write() (last observer left: onInactive).
 */
public class ObservableValue<T> {
    /** The value's version: -1 until the first value, then raised by each one. */
    public int IconCompatParcelizer = -1;
    /** How many observers are active. */
    int read;
    private T value;
    private final Map<ValueObserver<? super T>, int[]> observers = new LinkedHashMap<>();

    /** Observes every value from now on (observeForever); a value already set is told at once. */
    public void _access$001_2(ValueObserver<? super T> observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        int[] lastVersion = {-1};
        observers.put(observer, lastVersion);
        if (read++ == 0) {
            read();
        }
        considerNotify(observer, lastVersion);
    }

    /** Stops telling observer (removeObserver). */
    public void RemoteActionCompatParcelizer(ValueObserver<? super T> observer) {
        if (observers.remove(observer) != null && --read == 0) {
            write();
        }
    }

    /** The first observer came. */
    public void read() {
    }

    /** The last observer left. */
    public void write() {
    }

    public void setValue(T newValue) {
        IconCompatParcelizer++;
        value = newValue;
        for (Map.Entry<ValueObserver<? super T>, int[]> entry : new ArrayList<>(observers.entrySet())) {
            if (observers.containsKey(entry.getKey())) {
                considerNotify(entry.getKey(), entry.getValue());
            }
        }
    }

    public T getValue() {
        return value;
    }

    private void considerNotify(ValueObserver<? super T> observer, int[] lastVersion) {
        if (lastVersion[0] >= IconCompatParcelizer) {
            return;
        }
        lastVersion[0] = IconCompatParcelizer;
        observer.onChanged(value);
    }
}
