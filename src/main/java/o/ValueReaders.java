package o;

/** Sources of values for ValueReader, as o.ValueSources makes them for app.ValueSource. */
public final class ValueReaders {
    private ValueReaders() {
    }

    /** A source that always gives the value. */
    public static <T> ValueReader<T> write(final T value) {
        return () -> value;
    }

    /** A source that asks the given one once, on the first read, and keeps its value. */
    public static <T> ValueReader<T> read(final ValueReader<T> source) {
        final app.ValueSource<T> cached = ValueSources.cached(source::read);
        return cached::get;
    }
}
