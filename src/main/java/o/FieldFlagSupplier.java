/*
 * Process-wide supplier of FieldFlags whose static methods each read one flag from the shared
 * instance. That instance wraps a constant supplier of DefaultFieldFlags through SupplierWrappers,
 * and every static call goes through get on that wrapper.
 */
package o;

public final class FieldFlagSupplier implements ValueSupplier {
    /**
     * Created at class load with the public constructor, so the default flags are used.
     */
    private static FieldFlagSupplier instance = new FieldFlagSupplier();
    private final ValueSupplier<FieldFlags> delegate;

    public static boolean isPresent() {
        return ((FieldFlags) instance.get()).isPresent();
    }

    public static boolean isReady() {
        return ((FieldFlags) instance.get()).isReady();
    }

    public static boolean isActive() {
        return ((FieldFlags) instance.get()).isActive();
    }

    public static boolean isEnabled() {
        return ((FieldFlags) instance.get()).isEnabled();
    }

    private FieldFlagSupplier(ValueSupplier<FieldFlags> provider) {
        this.delegate = SupplierWrappers.wrap(provider);
    }

    public FieldFlagSupplier() {
        this(SupplierWrappers.ofConstant(new DefaultFieldFlags()));
    }

    @Override
    public final Object get() {
        return (FieldFlags) this.delegate.get();
    }
}
