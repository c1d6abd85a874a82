package app;

/** A Phenotype flag of the app package (app.PhenotypeLongFlag): its factory, name and default; castValue reads a stored value
 * (o.BaseFlag is the same base for the flags of package o, where it is package-private). */
abstract class TypedFlag<T> {
    final o.FlagFactory factory;
    private final String name;
    private final T defaultValue;

    TypedFlag(o.FlagFactory factory, String name, T defaultValue, boolean flag) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    String getName() {
        return name;
    }

    /** The flag's value read from a stored value, or null when it can't be read. */
    abstract Object castValue(Object value);

    public final T get() {
        return defaultValue;
    }
}
