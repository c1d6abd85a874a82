package o;

/** Sources of values. */
public final class ValueSources {
    private ValueSources() {
    }

    /** Supplies a value of type T. */
    public interface ValueSupplier<T> {
        T supply();
    }
}
