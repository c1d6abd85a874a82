package o;

/**
 * A stateless filter, shared through INSTANCE.
 */
final class TransactionTypePredicate implements java.util.function.IntPredicate {
    static final java.util.function.IntPredicate INSTANCE;

    // Accepts numbers that map to a known transaction type.
    @Override
    public final boolean test(final int n) {
        // Rejects any number that fromCode does not map to a type.
        return app.TransactionType.fromCode(n) != null;
    }

    private TransactionTypePredicate() {
    }

    static {
        INSTANCE = new TransactionTypePredicate();
    }
}
