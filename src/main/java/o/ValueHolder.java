package o;

/** Holds a value that is handed out on request (Dagger's Lazy shape). */
public interface ValueHolder<T> {
    T get();
}
