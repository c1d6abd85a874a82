package o;

/**
 * A stateless filter, shared through INSTANCE.
 */
final class TransactionTypePredicate implements IntFilter {
    static final IntFilter INSTANCE;

    // Accepts numbers that map to a known transaction type.
    @Override
    public final boolean test(final int n) {
        // Rejects any number that valueMap does not map to a type.
        return TransactionTypes.Type.valueMap.forNumber(n) != null;
    }

    private TransactionTypePredicate() {
    }

    static {
        INSTANCE = new TransactionTypePredicate();
    }
}
