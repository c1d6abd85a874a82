package common;

public final class FlagsHolder implements ValueSupplier {
    private static FlagsHolder instance = new FlagsHolder();
    private final ValueSupplier<Flags> delegate;

    public static boolean isFlagEnabled() {
        Flags flags = (Flags) instance.get();
        return flags.isEnabled();
    }

    private FlagsHolder(ValueSupplier<Flags> supplier) {
        this.delegate = SupplierUtils.wrap(supplier);
    }

    public FlagsHolder() {
        this(SupplierUtils.of(new FlagsImpl()));
    }

    @Override
    public final Object get() {
        return (Flags) this.delegate.get();
    }
}
