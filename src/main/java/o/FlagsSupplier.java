package o;

public final class FlagsSupplier implements ValueSupplier<Flags> {
    private static FlagsSupplier INSTANCE = new FlagsSupplier();
    private final ValueSupplier<Flags> delegate;

    public static boolean isExpired() {
        return INSTANCE.read().isExpired();
    }

    public static boolean isActive() {
        return INSTANCE.read().isActive();
    }

    public static boolean isValid() {
        return INSTANCE.read().isValid();
    }

    private FlagsSupplier(ValueSupplier<Flags> delegate) {
        this.delegate = SupplierUtils.wrap(delegate);
    }

    public FlagsSupplier() {
        this(SupplierUtils.of(new DefaultFlags()));
    }

    @Override // o.ValueSupplier
    public final Flags read() {
        return this.delegate.read();
    }
}
