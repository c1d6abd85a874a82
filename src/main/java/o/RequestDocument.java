/*
 * Returns the value held in ZCreditTransactionResponse.access$001.
 */
package o;

public final class RequestDocument {
    public static getAttributes getAttributes() {
        return ZCreditTransactionResponse.access$001;
    }
}
