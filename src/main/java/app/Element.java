package app;

/** An element an element factory creates (app.TextLayoutFactory). */
public interface Element {
}
