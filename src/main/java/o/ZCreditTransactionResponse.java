package o;

/** Holds the one o.getAttributes instance that o.RequestDocument hands out. */
final class ZCreditTransactionResponse {
    static final getAttributes access$001 = new getAttributes();

    private ZCreditTransactionResponse() {
    }
}
