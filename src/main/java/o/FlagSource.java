/*
 * Single-method contract for anything that can answer whether a feature flag is on.
 */
package o;

public interface FlagSource {
    boolean isEnabled();
}
