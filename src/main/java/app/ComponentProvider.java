/*
 * Exposes a single accessor that hands a Component to callers.
 */
package app;

public interface ComponentProvider {
    Component getComponent();
}
