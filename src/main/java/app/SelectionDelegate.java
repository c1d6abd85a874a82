package app;

/**
 * A delegate that a SelectionSource keeps for the selection of S.
 */
public interface SelectionDelegate<S> {
}
