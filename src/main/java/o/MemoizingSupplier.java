/*
 * Calls the wrapped supplier at most once and returns its result on every later get, using
 * double-checked locking on this instance.
 */
package o;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class MemoizingSupplier<T> implements ValueSupplier<T> {
    private volatile ValueSupplier<T> delegate;

    private volatile boolean initialized;

    @NullableDecl
    private T value;

    @Override
    public final java.lang.String toString() {
        Object value;
        // Before the first get the delegate is shown; afterwards the delegate is cleared, so the
        // cached value is shown instead.
        if ((value = this.delegate) == null) {
            final java.lang.String valueText = java.lang.String.valueOf(this.value);
            value = new StringBuilder(valueText.length() + 25).append("<supplier that returned ").append(valueText).append(">").toString();
        }
        final java.lang.String delegateText = java.lang.String.valueOf(value);
        return new StringBuilder(delegateText.length() + 19).append("Suppliers.memoize(").append(delegateText).append(")").toString();
    }
    
    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                // Rechecked under the lock so two threads racing past the first test run the
                // delegate only once.
                if (!this.initialized) {
                    final T value = this.delegate.get();
                    this.value = value;
                    // The volatile write follows the value store, so a thread that sees
                    // initialized as true also sees the value; clearing the delegate then lets it
                    // be collected.
                    this.initialized = true;
                    this.delegate = null;
                    return value;
                }
            }
        }
        return this.value;
    }

    MemoizingSupplier(final ValueSupplier<T> previous) {
        this.delegate = Checks.notNull(previous);
    }
}
