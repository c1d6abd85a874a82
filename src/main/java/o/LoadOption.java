package o;

/** An option of a load, under its key, with the value it has when the options do not set it. */
public final class LoadOption<T> {
    public final String key;
    public final T defaultValue;

    public LoadOption(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
