/*
 * A single boolean query, reached statically through InternalTerminal$PrintHolder.
 */
package o;

public interface InternalTerminal$Options {
    boolean isEnabled();
}
