/*
 * Factory that returns the InputSource given at construction and builds a new DefaultElement from
 * the inherited config on each createElement call; the constructor also wraps that config in a
 * ConfigHolder.
 */
package app;

public final class TextLayoutFactory extends BaseFactory {
    private InputSource source;

    public TextLayoutFactory(FactoryConfig config, InputSource source) {
        super(config);
        this.source = source;
        this.holder = new ConfigHolder(config);
    }

    @Override // app.BaseFactory
    public final InputSource getSource() {
        return this.source;
    }

    @Override // app.BaseFactory
    public final Element createElement() {
        return new DefaultElement(this.config);
    }
}
