package o;

import java.io.Serializable;

/** A supplier of one given instance (which may be null). */
final class ConstantSupplier<T> implements ValueSupplier<T>, Serializable {
    private final T instance;

    ConstantSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}
