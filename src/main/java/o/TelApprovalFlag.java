/*
 * Supplies an isTelApprovalNeeded value from a delegate supplier; isEnabled reads the shared
 * instance's value and returns what write gives on it.
 */
package o;

public final class TelApprovalFlag implements getTableNumber<isTelApprovalNeeded> {
    private static TelApprovalFlag instance = new TelApprovalFlag();
    private final getTableNumber<isTelApprovalNeeded> delegate;

    public static boolean isEnabled() {
        return instance.read().write();
    }

    /**
     * The delegate is what isBypassSignature.read returns for the supplier; the public constructor
     * first wraps a new setApprovalNumber through isBypassSignature.write.
     */
    private TelApprovalFlag(getTableNumber<isTelApprovalNeeded> supplier) {
        delegate = isBypassSignature.read(supplier);
    }

    public TelApprovalFlag() {
        this(isBypassSignature.write(new setApprovalNumber()));
    }

    @Override
    public final isTelApprovalNeeded read() {
        return delegate.read();
    }
}
