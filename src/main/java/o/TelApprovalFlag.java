package o;

public final class TelApprovalFlag implements ValueReader<TelApprovalFlagValue> {
    private static TelApprovalFlag instance = new TelApprovalFlag();
    private final ValueReader<TelApprovalFlagValue> delegate;

    public static boolean isEnabled() {
        return instance.read().write();
    }

    private TelApprovalFlag(ValueReader<TelApprovalFlagValue> supplier) {
        delegate = ValueReaders.read(supplier);
    }

    public TelApprovalFlag() {
        this(ValueReaders.write(new TelApprovalFlagDefault()));
    }

    @Override
    public final TelApprovalFlagValue read() {
        return delegate.read();
    }
}
