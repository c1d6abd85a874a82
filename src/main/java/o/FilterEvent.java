package o;

/** The event that a NetworkFilter is told of. */
public final class FilterEvent {
}
