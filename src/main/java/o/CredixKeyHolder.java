package o;

/**
 * The Credix API key the cloud hands out (CredixKeyCallback stores it); o.PaymentService sends it
 * with each transaction.
 */
public final class CredixKeyHolder {
    private static volatile String key;

    private CredixKeyHolder() {
    }

    public static String getKey() {
        return key;
    }

    public static void setKey(String value) {
        key = value;
    }
}
