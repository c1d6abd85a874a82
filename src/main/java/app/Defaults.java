package app;

/** The shared default value a mapping yields when it ignores its input (app.DefaultValueMapper): none. */
public final class Defaults {
    /** The tax rate (percent) a report uses when the setting has none. */
    public static final double rate = o.TaxSettings.defaultRate;

    private Defaults() {
    }

    public static Object getDefaultValue() {
        return null;
    }
}
