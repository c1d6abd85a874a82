package o;

/** The flag behind o.getSellerReceipt: off unless a flag store turns it on (none does here). */
final class SellerReceiptFlagDefault implements getResult {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
