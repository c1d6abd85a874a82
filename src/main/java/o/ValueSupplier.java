package o;

import javax.annotation.Nullable;

public interface ValueSupplier {

    /**
     * Shared instance whose get always returns null, never a value.
     */
    ValueSupplier NULL_SUPPLIER = new ValueSupplier() {
        @Override
        public final ChartValue get() {
            return null;
        }
    };

    @Nullable
    ChartValue get();
}
