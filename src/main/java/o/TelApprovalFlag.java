package o;

import app.ValueSource;

public final class TelApprovalFlag implements ValueSource<isTelApprovalNeeded> {
    private static TelApprovalFlag instance = new TelApprovalFlag();
    private final ValueSource<isTelApprovalNeeded> delegate;

    public static boolean isEnabled() {
        return instance.get().write();
    }

    private TelApprovalFlag(ValueSource<isTelApprovalNeeded> supplier) {
        delegate = ValueSources.cached(supplier);
    }

    public TelApprovalFlag() {
        this(ValueSources.of(new setApprovalNumber()));
    }

    @Override
    public final isTelApprovalNeeded get() {
        return delegate.get();
    }
}
