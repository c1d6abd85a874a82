package o;

/** The text a SpanApplier puts its spans on. */
public interface SpanTarget {
}
