/*
 * Declares apply, which takes a SessionInfo and a flag and returns a boolean.
 */
package app;

public interface SessionApplier {
    boolean apply(SessionInfo info, boolean updateOnlyIfCurrent);
}
