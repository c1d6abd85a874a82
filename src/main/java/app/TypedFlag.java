package app;

/** A Phenotype flag of the app package (app.PhenotypeLongFlag): its name and default, read from its source; castValue
 * turns a stored value into the flag's (o.BaseFlag is the same base for the flags of package o, package-private there). */
abstract class TypedFlag<T> {
    final FlagSource source;
    private final String name;
    private final T defaultValue;

    TypedFlag(FlagSource source, String name, T defaultValue, boolean flag) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    String getName() {
        return name;
    }

    /** The flag's value read from a stored value, or null when it can't be read. */
    abstract Object castValue(Object value);

    /** The stored value when the source holds one that reads, else the default. */
    @SuppressWarnings("unchecked")
    public final T get() {
        Object stored = source == null ? null : source.getFlag(name);
        Object value = stored == null ? null : castValue(stored);
        return value != null ? (T) value : defaultValue;
    }
}
