package o;

/**
 * A typed configuration flag made by a FlagFactory (Phenotype flag shape). Subclasses parse a
 * stored value; no flag service runs beside the app, so get() gives the default.
 */
abstract class BaseFlag<T> {
    final FlagFactory factory;
    private final java.lang.String name;
    private final T defaultValue;

    BaseFlag(FlagFactory factory, java.lang.String name, T defaultValue, boolean flag) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    java.lang.String getName() {
        return name;
    }

    /** The stored value in the flag's type, or null when it does not parse. */
    abstract T parse(Object value);

    public final T get() {
        return defaultValue;
    }
}
