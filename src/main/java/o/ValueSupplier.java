/*
 * Interface for a source of a possibly null value; NULL_SUPPLIER always returns null.
 */
package o;

import javax.annotation.Nullable;

public interface ValueSupplier<V> {

    ValueSupplier NULL_SUPPLIER = new ValueSupplier() {
        @Override
        public final ChartValue get() {
            return null;
        }
    };

    @Nullable
    V get();
}
