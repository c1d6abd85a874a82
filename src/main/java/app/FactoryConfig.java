package app;

/** The configuration an element factory and its elements are made with (app.TextLayoutFactory). */
public interface FactoryConfig {
}
