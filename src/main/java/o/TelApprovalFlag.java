package o;

public final class TelApprovalFlag implements getTableNumber<TelApprovalFlagValue> {
    private static TelApprovalFlag instance = new TelApprovalFlag();
    private final getTableNumber<TelApprovalFlagValue> delegate;

    public static boolean isEnabled() {
        return instance.read().write();
    }

    private TelApprovalFlag(getTableNumber<TelApprovalFlagValue> supplier) {
        delegate = isBypassSignature.read(supplier);
    }

    public TelApprovalFlag() {
        this(isBypassSignature.write(new TelApprovalFlagDefault()));
    }

    @Override
    public final TelApprovalFlagValue read() {
        return delegate.read();
    }
}
