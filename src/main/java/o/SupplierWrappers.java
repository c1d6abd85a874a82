/*
 * Helpers for building ValueSupplier instances. wrap puts a supplier inside one of two wrapper
 * types, and ofConstant wraps a fixed value, which may be null.
 */
package o;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SupplierWrappers
{
    public static <T> ValueSupplier<T> wrap(final ValueSupplier<T> supplier) {
        // Suppliers that are already a MemoizingSupplier or a SerializableSupplierWrapper are
        // returned unchanged, so wrapping twice never nests wrappers.
        if (!(supplier instanceof MemoizingSupplier) && !(supplier instanceof SerializableSupplierWrapper)) {
            ValueSupplier<T> supplierObj;

            // Serializable suppliers get the serializable wrapper, and all others get
            // MemoizingSupplier.
            if (supplier instanceof Serializable) {
                supplierObj = (ValueSupplier<T>)new SerializableSupplierWrapper(supplier);
            }
            else {
                supplierObj = (ValueSupplier<T>)new MemoizingSupplier((ValueSupplier)supplier);
            }
            return supplierObj;
        }
        return supplier;
    }

    public static <T> ValueSupplier<T> ofConstant(@NullableDecl final T constant) {
        return (ValueSupplier<T>)new ConstantSupplier(constant);
    }
}
