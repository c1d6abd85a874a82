package app;

/** A factory of elements from its configuration and its input (app.TextLayoutFactory). */
public abstract class BaseFactory {
    protected final FactoryConfig config;
    protected ConfigHolder holder;

    protected BaseFactory(FactoryConfig config) {
        this.config = config;
    }

    public abstract InputSource getSource();

    public abstract Element createElement();
}
