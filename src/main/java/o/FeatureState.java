/*
 * Declares a feature state answering two boolean queries: active and read.
 */
package o;

public interface FeatureState {
    boolean isActive();

    boolean read();
}
