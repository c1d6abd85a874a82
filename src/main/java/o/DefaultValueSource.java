package o;

/** The value behind o.AuthNumber: 0 unless a flag store sets it (none does here), as o.ReferenceNumberImpl does for o.CardIssuerCode. */
final class DefaultValueSource extends ValueSource {
    @Override
    public long currentValue() {
        return 0L;
    }
}
