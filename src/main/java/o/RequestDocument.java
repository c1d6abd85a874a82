/*
 * Static getter that returns the DocumentAttributes stored in
 * ZCreditTransactionResponse.access$001.
 */
package o;

public final class RequestDocument {
    public static DocumentAttributes getAttributes() {
        return ZCreditTransactionResponse.access$001;
    }
}
