/*
 * Memoizes a delegate supplier with double-checked locking: the first get calls the delegate under
 * the instance lock, and later calls read the stored value.
 */
package o;

import java.io.Serializable;

/** The memoizing supplier of a Serializable delegate: calls it once, then returns the stored value. */
final class SerializableSupplierWrapper<T> implements ValueSupplier<T>, Serializable {
    private final ValueSupplier<T> delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again.
     */
    private transient volatile boolean initialized;
    private transient T value;

    SerializableSupplierWrapper(ValueSupplier<T> delegate) {
        this.delegate = Checks.notNull(delegate);
    }

    @Override
    public final T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    // Set after value, so a thread that sees true through this volatile also sees
                    // value.
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }
}
