/*
 * Holds a shared FlagsHolder whose supplier, wrapped by SupplierWrappers, yields a Flags object.
 * isFlagEnabled reads that object through get and returns its isEnabled result.
 */
package common;

import o.SupplierWrappers;
import o.ValueSupplier;

public final class FlagsHolder implements ValueSupplier {
    private static FlagsHolder instance = new FlagsHolder();
    private final ValueSupplier<Flags> delegate;

    public static boolean isFlagEnabled() {
        Flags flags = (Flags) instance.get();
        return flags.isEnabled();
    }

    private FlagsHolder(ValueSupplier<Flags> supplier) {
        this.delegate = SupplierWrappers.wrap(supplier);
    }

    /**
     * The public constructor supplies a constant FlagsImpl created once per holder.
     */
    public FlagsHolder() {
        this(SupplierWrappers.ofConstant(new FlagsImpl()));
    }

    @Override
    public final Object get() {
        return (Flags) this.delegate.get();
    }
}
