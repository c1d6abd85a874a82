/*
 * Wraps another supplier so its value is computed at most once, on first get, and then served from
 * a field. Double-checked locking on the volatile initialized flag keeps later reads lock-free.
 */
package o;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class MemoizedSupplier<T> implements ValueSupplier<T>, Serializable {
    private final ValueSupplier<T> delegate;
    /**
     * Written after value, so a thread that reads true also sees the stored value; being
     * transient, a deserialized copy starts false and asks the delegate again.
     */
    private transient volatile boolean initialized;
    @NullableDecl
    private transient T value;

    MemoizedSupplier(ValueSupplier<T> delegate) {
        this.delegate = NullChecks.checkNotNull(delegate);
    }

    @Override
    public T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // If the delegate throws, initialized stays false and the next get retries; a
                    // null result is cached like any other.
                    T t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("Suppliers.memoize(").append(this.initialized ? "<supplier that returned " + this.value + ">" : this.delegate).append(")");
        return append.toString();
    }
}
