package app;

/** Holds the configuration a factory was made with. */
public final class ConfigHolder {
    public final FactoryConfig config;

    public ConfigHolder(FactoryConfig config) {
        this.config = config;
    }
}
