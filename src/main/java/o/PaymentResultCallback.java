package o;

/**
 * Receives the values read from a broadcast's extras.
 */
public interface PaymentResultCallback {
    void onResult(int intResponseCode, java.lang.String txnType, java.lang.String respType, java.lang.String authCode);
}
