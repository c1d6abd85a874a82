/*
 * Declares a single apply operation on a SpanTarget that may throw SpanApplyException.
 */
package o;

public interface SpanApplier {
    void apply(SpanTarget target, int start, int end, int offset, int count, boolean enabled) throws SpanApplyException;
}
