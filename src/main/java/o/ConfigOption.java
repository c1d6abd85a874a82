package o;

/** A named setting of a use case's configuration (CameraX's Config.Option), typed by its value. */
public final class ConfigOption<T> {
    public final java.lang.String name;

    public ConfigOption(java.lang.String name) {
        this.name = name;
    }

    @Override
    public java.lang.String toString() {
        return name;
    }
}
