package app;

/**
 * Supplies a value of type T on each call to get.
 */
public interface ValueSource<T> {
    T get();

    /** The value that a source gives now (ItemCallbackRunnable.Factory makes its object so). */
    static <T> T resolve(ValueSource<T> source) {
        return source.get();
    }
}
