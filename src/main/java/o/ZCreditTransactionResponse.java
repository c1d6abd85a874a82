package o;

/** Holds the one o.DocumentAttributes instance that o.RequestDocument hands out. */
final class ZCreditTransactionResponse {
    static final DocumentAttributes access$001 = new DocumentAttributes();

    private ZCreditTransactionResponse() {
    }
}
