package o;

/**
 * One named configuration flag. No flag service runs beside the app, so nothing overrides a flag:
 * get() gives the default value the flag was made with.
 */
public final class FlagValue<T> {
    final FlagUris uris;
    final java.lang.String name;
    private final T defaultValue;

    FlagValue(FlagUris uris, java.lang.String name, T defaultValue) {
        this.uris = uris;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final T get() {
        return defaultValue;
    }
}
