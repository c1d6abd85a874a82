/*
 * Holds a list of connection specs with two fallback flags and an index that starts at zero, and
 * has no methods of its own.
 */
package o;

import java.util.List;

public final class ConnectionSpecSelector {
    boolean isFallback;
    boolean isFallbackPossible;
    int nextModeIndex = 0;
    final List<ConnectionSpec> connectionSpecs;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }
}
