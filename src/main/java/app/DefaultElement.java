package app;

/** The element made from the factory's configuration alone. */
public final class DefaultElement implements Element {
    public final FactoryConfig config;

    public DefaultElement(FactoryConfig config) {
        this.config = config;
    }
}
