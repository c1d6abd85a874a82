package app;

/** The shared default value a mapping yields when it ignores its input (app.DefaultValueMapper): none. */
public final class Defaults {
    private Defaults() {
    }

    public static Object getDefaultValue() {
        return null;
    }
}
