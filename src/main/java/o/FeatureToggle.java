/*
 * Declares a toggle answering support, enabled and read as booleans.
 */
package o;

public interface FeatureToggle {
    boolean isSupported();

    boolean isEnabled();

    boolean read();
}
