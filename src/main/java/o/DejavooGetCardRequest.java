/*
 * Lookup result whose error message is computed by a Callable each time it is requested.
 */
package o;

import java.util.concurrent.Callable;

final class DejavooGetCardRequest extends LookupResult {
    private final Callable<java.lang.String> callable;

    DejavooGetCardRequest(Callable<java.lang.String> callable) {
        super(false, null, null);
        this.callable = callable;
    }

    // The message is produced on demand by the callable.
    @Override
    final java.lang.String getErrorMessage() {
        try {
            return this.callable.call();
        } catch (Exception e) {
            // Checked exceptions from the callable are wrapped so the overriding method need not
            // declare them.
            throw new RuntimeException(e);
        }
    }
}
