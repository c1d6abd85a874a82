/*
 * Process-wide supplier of RequestFlags whose static methods each read one flag from the shared
 * instance. That instance wraps a constant DefaultRequestFlags supplier through SupplierWrappers.
 */
package o;

public final class RequestFlagSupplier implements ValueSupplier {
    /**
     * Built at class load with the public constructor, so the default flags apply.
     */
    private static RequestFlagSupplier instance = new RequestFlagSupplier();
    private final ValueSupplier<RequestFlags> delegate;

    public static boolean isGranted() {
        return ((RequestFlags) instance.get()).isGranted();
    }

    public static boolean isAllowed() {
        return ((RequestFlags) instance.get()).isAllowed();
    }

    public static boolean isValid() {
        return ((RequestFlags) instance.get()).isValid();
    }

    private RequestFlagSupplier(ValueSupplier<RequestFlags> provider) {
        this.delegate = SupplierWrappers.wrap(provider);
    }

    public RequestFlagSupplier() {
        this(SupplierWrappers.ofConstant(new DefaultRequestFlags()));
    }

    @Override
    public final Object get() {
        return (RequestFlags) this.delegate.get();
    }
}
