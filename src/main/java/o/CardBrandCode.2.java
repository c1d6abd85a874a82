package o;

public final class CardBrandCode implements getTableNumber<isTelApprovalNeeded> {
    private static CardBrandCode instance = new CardBrandCode();
    private final getTableNumber<isTelApprovalNeeded> delegate;

    public static boolean isEnabled() {
        return instance.read().write();
    }

    private CardBrandCode(getTableNumber<isTelApprovalNeeded> supplier) {
        delegate = isBypassSignature.read(supplier);
    }

    public CardBrandCode() {
        this(isBypassSignature.write(new setApprovalNumber()));
    }

    @Override
    public final isTelApprovalNeeded read() {
        return delegate.read();
    }
}
