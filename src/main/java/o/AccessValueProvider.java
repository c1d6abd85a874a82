/*
 * Declares one source of a boolean access value for its callers.
 */
package o;

public interface AccessValueProvider {
    boolean getAccessValue();
}
