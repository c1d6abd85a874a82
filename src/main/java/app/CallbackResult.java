package app;

/** The result a navigation bar callback answers with. */
public final class CallbackResult {
}
