package o;

/** The flags behind o.CardIssuerCode: both off unless a flag store turns them on (none does here). */
final class ReferenceNumberImpl implements ReferenceNumber {
    @Override
    public boolean isIssuer() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
