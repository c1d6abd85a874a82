package app;

/** The input an element factory reads (app.TextLayoutFactory). */
public interface InputSource {
}
