package o;

/** Sources of values. */
public final class ValueSources {
    private ValueSources() {
    }

    /** A source that always gives the value. */
    public static <T> app.ValueSource<T> of(final T value) {
        return new app.ValueSource<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }

    /** A source that asks the given one once, on the first get, and keeps its value. */
    public static <T> app.ValueSource<T> cached(final app.ValueSource<T> source) {
        return new app.ValueSource<T>() {
            private T value;
            private boolean read;

            @Override
            public synchronized T get() {
                if (!read) {
                    value = source.get();
                    read = true;
                }
                return value;
            }
        };
    }

    /** Supplies a value of type T. */
    public interface ValueSupplier<T> {
        T supply();
    }
}
